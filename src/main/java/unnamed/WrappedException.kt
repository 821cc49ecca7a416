/*
 * Unchecked exception carrying a message and an underlying cause, either of which may be null.
 */
package unnamed

class WrappedException(message: String?, cause: Throwable?) : RuntimeException(message, cause)
