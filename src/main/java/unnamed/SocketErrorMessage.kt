/*
 * Socket error payload whose error model is null when none is given.
 */
package unnamed

data class SocketErrorMessage(val error: ErrorModel? = null)
