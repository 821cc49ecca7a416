package unnamed;

/**
 * A dotted name such as an object identifier ("1.3.6.1") or a plain identifier ("clone"); two
 * names are equal when their text is.
 */
public class Name {
    private final String value;

    public Name(String value) {
        this.value = value;
    }

    public static Name identifier(String name) {
        return new Name(name);
    }

    /** This name with one more arc, e.g. "1.3" branched by "6" is "1.3.6". */
    public Name branch(String branchId) {
        return new Name(value + "." + branchId);
    }

    public boolean isEqualTo(Name other) {
        return other != null && value.equals(other.value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Name && isEqualTo((Name) other);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
