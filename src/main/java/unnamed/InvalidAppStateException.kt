/*
 * An IllegalStateException subtype that only passes its message to the superclass.
 */
package unnamed

class InvalidAppStateException(message: String): IllegalStateException(message)
