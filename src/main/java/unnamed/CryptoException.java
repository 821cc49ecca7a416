package unnamed;

/**
 * A key derivation or other cryptographic step failed; the cause says why.
 */
public class CryptoException extends Exception {
    public CryptoException(String message, Throwable cause) {
        super(message, cause);
    }
}
