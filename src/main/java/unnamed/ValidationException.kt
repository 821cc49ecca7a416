/*
 * A checked exception type that carries only a message, used to signal failed validation.
 */
package unnamed

class ValidationException(message: String) : Exception(message)
