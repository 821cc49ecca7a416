package unnamed;

/**
 * Digest algorithm identifiers; the parameter specs default to SHA-256, whose 32-byte output is
 * their key size.
 */
public final class Algorithms {
    public static final Name DEFAULT_NAME = new Name("2.16.840.1.101.3.4.2.1");

    private Algorithms() {
    }
}
