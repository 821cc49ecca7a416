package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header

/**
 * The settings a search client's calls are made with.
 */
interface CallSupport : ApiCredentials {
    val writeTimeout: Long
    val readTimeout: Long
    val logLevel: ClientLogLevel
    val hosts: List<Host>
    val defaultHeaders: Map<String, String>?
    val engine: ClientEngine?
    val httpClientConfig: ((HttpClientBuilder<*>) -> Unit)?
    val compression: CompressionMode
    val logger: LogSink
}

/** Makes a search client's calls. */
interface CallHandler {
    val httpClient: WebClient
}

/**
 * A ktor client for [settings]: its engine when one is given, its timeouts and default headers,
 * then its own configuration block.
 */
fun createHttpClient(settings: CallSupport): WebClient {
    val configure: HttpClientBuilder<*>.() -> Unit = {
        install(HttpTimeout) {
            requestTimeoutMillis = settings.writeTimeout
            socketTimeoutMillis = settings.readTimeout
        }
        defaultRequest { settings.defaultHeaders?.forEach { (name, value) -> header(name, value) } }
        settings.httpClientConfig?.invoke(this)
    }
    return settings.engine?.let { HttpClient(it, configure) } ?: HttpClient(configure)
}
