package unnamed;

import java.io.Serializable;

/**
 * Holds a boolean value. Mutable in a sense that the held value can be changed.
 */
public final class BooleanHolder implements Serializable {
    /* Value of the object. */
    public boolean value;

    /**
     * Prints only the held value, as "true" or "false".
     */
    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
