/*
 * Abstract subclass of Kotlin's PropertyReference whose three constructors forward their arguments
 * unchanged to the matching superclass constructors.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference;

public abstract class AbstractReflectiveBase extends PropertyReference {
    public AbstractReflectiveBase() {
        super();
    }

    public AbstractReflectiveBase(Object source) {
        super(source);
    }

    public AbstractReflectiveBase(Object source, Class sourceKlass, String klassName, String name, int line) {
        super(source, sourceKlass, klassName, name, line);
    }
}
