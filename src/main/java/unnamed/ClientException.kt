/*
 * Unchecked exception that carries an optional message and an optional cause.
 */
package unnamed

class ClientException(message: String?, cause: Throwable?) : RuntimeException(message, cause)
