/*
 * Exception holding a bad ClientResponse, marked transient so Java serialization skips it, with
 * the response and its text in the message.
 */
package unnamed

import kotlin.jvm.Transient

open class BadResponseException(
    @Transient val response: ClientResponse,
    cachedResponseText: String
) : IllegalStateException("Bad response: $response. Text: \"$cachedResponseText\"") {

    constructor(response: ClientResponse) : this(response, "<no response text provided>")

}
