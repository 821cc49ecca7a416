/*
 * Exception that carries only a message, with no cause attached.
 */
package unnamed

class ValidationException3(message: String) : Exception(message)
