/*
 * Tests whether a type holder's constructor is a SpecialType; a null receiver fails the non-null
 * check first.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TypeCheckKt {
    public static final boolean isSpecialType(KotlinTypeHolder kotlinType) {
        Intrinsics.checkNotNullParameter(kotlinType, "<this>");
        return kotlinType.getTypeConstructor() instanceof SpecialType;
    }
}
