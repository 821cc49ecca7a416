/*
 * Defines a Throwable that carries only a message string.
 */
package unnamed

internal class ValidationException2(s: String) : Throwable(s)
