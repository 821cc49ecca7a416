/*
 * Creates an Insights API client and its configuration. The configuration carries a user token
 * kept in the settings. Because the token is stored on first use, later configurations built from
 * the same settings share it.
 */
package unnamed

import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import com.algolia.search.model.insights.UserToken

public fun createInsightsClient(
    appId: ApplicationID,
    apiKey: APIKey,
    configuration: InsightsClient.InsightsConfig,
    clientLogLevel: LogLevel,
): InsightsApiClient {
    // Both timeouts are read from the millisecond fields and passed to createClient without
    // conversion.
    val connectInSeconds = configuration.connectTimeoutInMilliseconds
    val readInSeconds = configuration.readTimeoutInMilliseconds
    return InsightsApiClient(
        createClient(
            appId,
            apiKey,
            connectInSeconds,
            readInSeconds,
            clientLogLevel,
        ),
    )
}

public fun createInsightsConfiguration(settings: InsightsSettings): InsightsClient.InsightsConfig {
    val userToken = UserToken(getOrCreateUserToken(settings))
    InsightsLogger.debug("Insights user token: $userToken")
    return InsightsClient.InsightsConfig(defaultUserToken = userToken)
}

private fun getOrCreateUserToken(settings: InsightsSettings): String {
    // On the first call the token is null, so a UUID is generated and stored. Later calls return
    // that stored value.
    return settings.userToken ?: randomUuid().also { settings.userToken = it }
}
