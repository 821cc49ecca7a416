/*
 * Wraps an IllegalAccessException as its cause in a checked exception.
 */
package unnamed

class ReflectiveAccessException(cause: IllegalAccessException) : Exception(cause)
