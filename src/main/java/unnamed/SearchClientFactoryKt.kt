/*
 * Builds a SearchClient by passing every argument unchanged to SearchClientImpl. The defaults give
 * a 30000 connect timeout, a 5000 read timeout, the default hosts and log sink, no extra headers,
 * no custom engine and no builder block.
 */
package unnamed

import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID

public fun createClient(
    applicationID: ApplicationID,
    apiKey: APIKey,
    connectTimeout: Long = 30000L,
    readTimeout: Long = 5000L,
    logLevel: LogLevel = mode,
    hosts: List<Host> = DefaultHosts.hosts(),
    headers: Map<String, String>? = null,
    engine: HttpClientEngine? = null,
    block: (HttpClientBuilder<*>.() -> Unit)? = null,
    logger: LogSink = LogSink.default(),
): SearchClient {
    return SearchClientImpl(
        applicationID = applicationID,
        apiKey = apiKey,
        connectTimeout = connectTimeout,
        readTimeout = readTimeout,
        logLevel = logLevel,
        hosts = hosts,
        headers = headers,
        engine = engine,
        block = block,
        logger = logger
    )
}
