/*
 * A plain Exception subclass that carries only the given message.
 */
package unnamed

class InvalidFormatException(msg: String) : Exception(msg)
