/*
 * Response exception whose message carries the request method, URL, response status and cached
 * body text.
 */
package unnamed

class ServerErrorException(
        response: ClientResponse,
        cachedResponseText: String
) : BadResponseException(response, cachedResponseText) {

    /**
     * Used when no body text is at hand; the placeholder then appears in the message.
     */
    constructor(response: ClientResponse) : this(response, "<no response text provided>")

    override val message: String = buildString {
        append("Server error")
        append("(${response.call.request.method.value} ${response.call.request.url}: ${response.status}. Text: ")
        append('"')
        append(cachedResponseText)
        append('"')
    }
}
