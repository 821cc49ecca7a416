package unnamed

class ServerErrorException(
        response: bd2,
        cachedResponseText: String
) : BadResponseException(response, cachedResponseText) {

    /**
     * For responses without body text; the placeholder then appears in message.
     */
    constructor(response: bd2) : this(response, "<no response text provided>")

    /**
     * Built once, from the response and the text given at construction.
     */
    override val message: String = buildString {
        append("Server error")
        append("(${response.E().d().C().e()} ${response.E().d().o()}: ${response.e()}. Text: ")
        append('"')
        append(cachedResponseText)
        append('"')
    }
}
