package unnamed

import kotlin.jvm.Transient

open class BadResponseException(
    @Transient val response: bd2,
    cachedResponseText: String
) : IllegalStateException("Bad response: $response. Text: \"$cachedResponseText\"") {

    constructor(response: bd2) : this(response, "<no response text provided>")

}
