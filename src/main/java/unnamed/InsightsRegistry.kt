package unnamed

import android.content.Context
import com.algolia.search.client.ClientInsights
import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import com.algolia.search.model.insights.InsightsEvent
import kotlinx.coroutines.runBlocking

/**
 * The app's insights clients, one per registered index; the one registered last is [shared].
 * Events go out through Algolia's insights client, with this client's default user token when an
 * event has none and the current time when the config generates timestamps.
 */
object InsightsRegistry {
    @Volatile
    private var shared: InsightsClient? = null

    @Suppress("UNUSED_PARAMETER")
    fun register(
        context: Context,
        applicationId: String,
        apiKey: String,
        indexName: String,
        config: InsightsClient.InsightsConfig
    ): InsightsClient = RegisteredInsightsClient(lazy { createInsightsClient(ApplicationID(applicationId), APIKey(apiKey)) }, config)
        .also { shared = it }

    fun shared(): InsightsClient? = shared

    private class RegisteredInsightsClient(
        /** Made on the first event, on the server the settings name then. */
        private val client: Lazy<ClientInsights>,
        private val config: InsightsClient.InsightsConfig
    ) : InsightsClient {
        var debugEnabled = false
            private set

        override fun sendClick(event: InsightsEvent.Click) =
            send(event.copy(userToken = event.userToken ?: config.defaultUserToken))

        override fun sendConversion(event: InsightsEvent.Conversion) =
            send(event.copy(userToken = event.userToken ?: config.defaultUserToken))

        override fun setDebugEnabled(enabled: Boolean) {
            debugEnabled = enabled
        }

        private fun send(event: InsightsEvent) {
            val stamped = if (config.generateTimestamps && event.timestamp == null) event.withTimestamp(System.currentTimeMillis()) else event
            if (debugEnabled) InsightsLogger.debug("Sending $stamped")
            runBlocking { client.value.sendEvent(stamped) }
        }
    }
}

/** Applies the app's insights setting: debug output on or off. */
fun InsightsClient.applySetting(debugEnabled: Boolean) = setDebugEnabled(debugEnabled)

/** Click positions start at 1; anything lower can't be sent. */
object PositionValidator {
    fun isInvalid(position: Int): Boolean = position < 1
}

/** Runs [block] off the main thread. */
fun runInBackground(block: () -> Unit) {
    Thread(block, "background").start()
}
