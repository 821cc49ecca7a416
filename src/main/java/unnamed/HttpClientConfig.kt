/*
 * Defines client settings and turns a configuration into a Ktor HttpClient. createHttpClient
 * passes the stored engine when one is present and otherwise uses Ktor's default engine. Either
 * way, configure applies the same setup: the request listener first, then JSON negotiation,
 * optional logging, the API version, defaults, the event listener and the default headers.
 */
package unnamed

import java.io.Closeable
import io.ktor.client.HttpClient
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.serialization.kotlinx.json.json
import io.ktor.client.HttpClientConfig as KtorClientConfig

interface HttpClientConfig : Closeable {
    val headers: Map<String, String>

    val interceptors: List<Interceptor>

    val cookieStore: HttpClientEngine

    val dispatcher: LogSink

    val eventListener: HttpEventListener

    val bodyWriter: BodyWriter

    val requestListener: (r: HttpRequest<*>) -> Unit

    val readTimeoutMillis: Long

    val writeTimeoutMillis: Long

    /**
     * Timeout for the given call type: the request data's own value if set, otherwise the configured default.
     */
    fun RequestData?.getTimeoutMillis(callType: AccessMode): Long {
        return when (callType) {
            AccessMode.Read -> this?.readTimeout ?: readTimeoutMillis
            AccessMode.Write -> this?.writeTimeout ?: writeTimeoutMillis
        }
    }

    val logLevel: LogLevel

    override fun close() {
        bodyWriter.close()
    }
}

internal fun KtorClientConfig<*>.configure(configuration: ClientConfiguration) {
    // The listener runs before any plugin is installed, so it sees the bare builder.
    configuration.requestListener?.invoke(this)
    install(ContentNegotiation) {
        json(DefaultJson)
    }
    installLogging(configuration.logLevel, configuration.dispatcher)
    install(ApiVersion) {
        setVersion(apiVersionOf("2.1.0"))
    }
    install(DefaultsPlugin)
    install(EventListenerPlugin) {
        setEventListener(configuration.eventListener)
    }
    defaultRequest {
        configuration.headers?.forEach { headers -> header(headers.key, headers.value) }
    }
    // With expectSuccess enabled, Ktor throws for non-2xx responses instead of returning them.
    expectSuccess = true
}

internal fun ClientConfiguration.createHttpClient(): HttpClient {
    val result = cookieStore?.let {
        HttpClient(it) { configure(this@createHttpClient) }
    }
    return result ?: HttpClient {
        configure(this@createHttpClient)
    }
}

private fun KtorClientConfig<*>.installLogging(logLevel: LogLevel, logSink: LogSink) {
    // At level NONE the Logging plugin is not installed at all.
    if (LogLevel.NONE == logLevel) return
    install(Logging) {
        level = logLevel.toLoggingLevel()
        logger = logSink.asLogger()
    }
}
