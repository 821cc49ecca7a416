/*
 * Subclasses Throwable directly, so catch blocks for Exception miss it.
 */
package unnamed

class ValidationException4(message: String) : Throwable(message)
