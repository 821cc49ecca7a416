/*
 * Gives a MalformedInputException a custom message, with the input length set to zero.
 */
package unnamed

import java.nio.charset.MalformedInputException

open class MessageMalformedInputException(override val message: String) : MalformedInputException(0)
