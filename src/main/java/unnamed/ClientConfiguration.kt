package unnamed

/**
 * What the ktor client of a search client is configured from: extra setup, logging, event
 * listening, default headers and, when given, the engine to use ([cookieStore]).
 */
interface ClientConfiguration {
    val requestListener: ((io.ktor.client.HttpClientConfig<*>) -> Unit)?
    val logLevel: LogLevel
    val dispatcher: LogSink
    val eventListener: HttpEventListener
    val headers: Map<String, String>?
    val cookieStore: HttpClientEngine?
}
