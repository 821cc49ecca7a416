/*
 * Bundles the settings of an Algolia search client and builds its HTTP client once from them.
 */
package unnamed

import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID

internal class SearchClientConfig(
    override val applicationID: ApplicationID,
    override val apiKey: APIKey,
    override val writeTimeout: Long,
    override val readTimeout: Long,
    override val logLevel: ClientLogLevel,
    override val hosts: List<Host>,
    override val defaultHeaders: Map<String, String>?,
    override val engine: ClientEngine?,
    override val httpClientConfig: ((HttpClientBuilder<*>) -> Unit)?,
    override val compression: CompressionMode,
    override val logger: LogSink
) : CallScope {

    /**
     * Runs after every constructor property is set, so createHttpClient sees the full
     * configuration.
     */
    override val httpClient: WebClient = createHttpClient(this)
}
