/*
 * Exception that carries only a message string and has no cause.
 */
package unnamed

class MessageException(message: String) : Exception(message)
