package unnamed

import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.logging.LogLevel as HttpLogLevel

/*
 * The search client's own ktor plugins.
 */

/** The API version requests ask for, e.g. "2.1.0". */
@JvmInline
value class ApiVersionValue(val raw: String)

fun apiVersionOf(raw: String): ApiVersionValue = ApiVersionValue(raw)

/** Settings of [ApiVersion]. */
class ApiVersionConfig {
    var version: ApiVersionValue? = null
        private set

    fun setVersion(version: ApiVersionValue) {
        this.version = version
    }
}

/** Sends the configured API version in an X-Api-Version header on every request. */
val ApiVersion = createClientPlugin("ApiVersion", ::ApiVersionConfig) {
    val version = pluginConfig.version
    onRequest { request, _ -> version?.let { request.headers.append("X-Api-Version", it.raw) } }
}

/** Asks for JSON on every request that doesn't say what it accepts. */
val DefaultsPlugin = createClientPlugin("Defaults") {
    onRequest { request, _ ->
        if (!request.headers.contains("Accept")) request.headers.append("Accept", "application/json")
    }
}

/** Settings of [EventListenerPlugin]. */
class EventListenerConfig {
    var listener: HttpEventListener? = null
        private set

    fun setEventListener(listener: HttpEventListener) {
        this.listener = listener
    }
}

/** Keeps the client's [HttpEventListener]; calls are told to it as they are made. */
val EventListenerPlugin = createClientPlugin("EventListener", ::EventListenerConfig) {}

/** A plugin installed through [installPlugin]; its config block runs at install. */
class ClientFeature {
    class Config

    companion object {
        val Key = createClientPlugin("ClientFeature", ::Config) {}
    }
}

/** The ktor logging level for this level: ALL logs everything, NONE and NOTHING nothing. */
fun LogLevel.toLoggingLevel(): HttpLogLevel = when (this) {
    LogLevel.ALL, LogLevel.VERBOSE -> HttpLogLevel.ALL
    LogLevel.DEBUG -> HttpLogLevel.BODY
    LogLevel.INFO -> HttpLogLevel.INFO
    LogLevel.WARN, LogLevel.ERROR -> HttpLogLevel.HEADERS
    LogLevel.NOTHING, LogLevel.NONE -> HttpLogLevel.NONE
}

/** The engine settings of [ConfigFactory]: OkHttp's. */
typealias ConfigBuilder = io.ktor.client.engine.okhttp.OkHttpConfig

/** Makes engines from settings built by a block. */
typealias Factory<T> = io.ktor.client.engine.HttpClientEngineFactory<T>
