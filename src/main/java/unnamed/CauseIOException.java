/*
 * An IOException that keeps an optional cause in its own public field and returns it from
 * getCause.
 */
package unnamed;

import java.io.IOException;

public class CauseIOException extends IOException {
    public Throwable cause;

    public CauseIOException(String message, Throwable cause) {
        super(message);
        this.cause = cause;
    }

    @Override // java.lang.Throwable
    public Throwable getCause() {
        return this.cause;
    }

    /**
     * This form leaves the cause null, so getCause returns null.
     */
    public CauseIOException(String message) {
        super(message);
    }
}
