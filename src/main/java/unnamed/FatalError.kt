/*
 * Error subtype carrying only a message, so catch(Exception) does not catch it.
 */
package unnamed

class FatalError(message: String) : Error(message)
