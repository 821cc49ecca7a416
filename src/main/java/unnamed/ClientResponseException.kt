/*
 * Signals a bad client response, with a message that carries the request method, the URL, the
 * status and the cached body text.
 */
package unnamed

class ClientResponseException(response: ClientResponse, cachedResponseText: String) :
    BadResponseException(response, cachedResponseText) {

    override val message: String =
        "Client request(${response.call.request.method.value} ${response.call.request.url}) invalid: ${response.status}. Text: \"$cachedResponseText\""

    constructor(response: ClientResponse) : this(response, "<no response text provided>")
}
