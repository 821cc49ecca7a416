package unnamed

import io.ktor.client.HttpClient
import unnamed.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.serialization.kotlinx.json.json

internal fun HttpClientConfig<*>.configure(configuration: ClientConfiguration) {
    // The listener runs before the defaults below are installed.
    configuration.requestListener?.invoke(this)
    install(ContentNegotiation) {
        json(sharedJson())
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
    // Ktor throws on non-2xx responses instead of returning them.
    expectSuccess = true
}

internal fun ClientConfiguration.createHttpClient(): HttpClient {
    // A set cookieStore is passed to the HttpClient constructor; both branches apply the same
    // configure.
    val result = cookieStore?.let {
        HttpClient(it) { configure(this@createHttpClient) }
    }
    return result ?: HttpClient {
        configure(this@createHttpClient)
    }
}

private fun HttpClientConfig<*>.installLogging(logLevel: LogLevel, logSink: LogSink) {
    // With LogLevel.None, Logging is never installed.
    if (LogLevel.None == logLevel) return
    install(Logging) {
        level = logLevel.toLoggingLevel()
        logger = logSink.asLogger()
    }
}
