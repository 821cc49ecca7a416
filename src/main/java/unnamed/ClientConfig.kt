/*
 * Holds client settings; the three URLs come from constructor arguments and can be reassigned only
 * inside the class, unlike the public initialized flag.
 */
package unnamed

class ClientConfig @JvmOverloads constructor(
    val apiKey: String,
    httpUrl: String,
    cdnHttpUrl: String,
    wssUrl: String,
    val warmUp: Boolean,
    val loggerConfig: Logger2.Config,
    val distinctApiCalls: Boolean = true
) {
    var baseUrl = httpUrl
        private set

    var cdnUrl = cdnHttpUrl
        private set

    var wssUrl = wssUrl
        private set

    var initialized = false
}
