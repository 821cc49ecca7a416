package unnamed;

/**
 * Integer encodings used in key derivation input.
 */
public final class Encoding {
    private Encoding() {
    }

    /** The value as four big-endian bytes, e.g. 256 becomes {0, 0, 1, 0}. */
    public static byte[] toBytes(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }
}
