/*
 * Adapts a java.lang.reflect.Field to FieldElement and answers each query by reading the wrapped
 * field.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

public final class ReflectJavaField extends ReflectMember implements FieldElement {
    public final Field member;

    public ReflectJavaField(Field member) {
        this.member = member;
    }

    @Override
    public boolean getIsEnumConstant() {
        return getMember().isEnumConstant();
    }

    @Override
    public Field getMember() {
        return this.member;
    }

    @Override
    public TypeToken2 getType() {
        TypeToken2.Companion companion = TypeToken2.Companion;
        // Uses the generic type so that parameterized fields such as List<String> keep their type
        // arguments.
        Type genericType = this.getMember().getGenericType();
        return companion.fromType(genericType);
    }

    @Override
    public boolean isSynthetic() {
        // Reports false whatever the wrapped field's own isSynthetic() says.
        return false;
    }
}
