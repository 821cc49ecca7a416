/*
 * Reports product add and view events from search results to Algolia Insights as conversion and
 * click events. start builds one config and registers two Insights clients for two index names,
 * applying MainThread2.insightsSetting() to each. trackEvent runs every supported event through a
 * validator that reads item.params. Each event that passes is built and sent on a background
 * thread through InsightsRegistry.shared(). Click events also carry a position taken from the same
 * params.
 */
package unnamed

import android.content.Context
import com.algolia.search.model.IndexName
import com.algolia.search.model.ObjectID
import com.algolia.search.model.QueryID
import com.algolia.search.model.insights.EventName
import com.algolia.search.model.insights.InsightsEvent
import com.algolia.search.model.insights.UserToken

class AlgoliaInsightsTracker(
    private val preferences: AppSettings2
) : AnalyticsTracker<Context> {

    override fun start(activity: Context) {
        // This config is shared by both registrations below, and an empty attributionCampaign
        // gives a null defaultUserToken rather than a token wrapping an empty string.
        val config = InsightsClient.InsightsConfig(
            connectTimeoutInMilliseconds = 5000,
            readTimeoutInMilliseconds = 5000,
            defaultUserToken = preferences.attributionCampaign.takeIf { it.isNotEmpty() }?.let { UserToken(it) }
        )

        val insightsEuropeSpain = InsightsRegistry.register(
            context = activity,
            applicationId = "YOUR_ALGOLIA_APP_ID",
            apiKey = "YOUR_ALGOLIA_API_KEY",
            indexName = "prod_ArticlesES",
            config = config
        )

        insightsEuropeSpain.applySetting(MainThread2.insightsSetting())

        val insightsEuropeRomania = InsightsRegistry.register(
            context = activity,
            applicationId = "YOUR_ALGOLIA_APP_ID",
            apiKey = "YOUR_ALGOLIA_API_KEY",
            indexName = "prod_ArticlesRO",
            config = config
        )
        insightsEuropeRomania.applySetting(MainThread2.insightsSetting())
    }

    /**
     * Only forwards to the AnalyticsTracker default, as does onStop.
     */
    override fun onStart(activity: Context) {
        super.onStart(activity)
    }

    override fun onStop(activity: Context) {
        super.onStop(activity)
    }

    /**
     * A getter, so MainThread2.isTrackingEnabled() is asked again on every read rather than
     * cached.
     */
    override val isActive: Boolean get() {
        return MainThread2.isTrackingEnabled()
    }

    /**
     * Events other than ProductAddedEvent and ProductViewedEvent fall through both branches and
     * are ignored.
     */
    override fun trackEvent(event: AnalyticsEvent) {
        if (event is AnalyticsEvent.ProductAddedEvent) {
            if (isValidAddEvent(event).not()) {
                return
            }
            val item = event.item
            val params = event.item.params
            // The user token and timestamp are read when the background block runs, not when
            // trackEvent is called, and a null shared() instance drops the event without error.
            runInBackground {
                InsightsRegistry.shared()?.sendConversion(
                    InsightsEvent.Conversion(
                        eventName = EventName("Add product"),
                        indexName = IndexName(getIndexName(params)),
                        userToken = preferences.attributionCampaign.takeIf { it.isNotEmpty() }?.let { UserToken(it) },
                        timestamp = System.currentTimeMillis(),
                        queryID = QueryID(getQueryId(params)),
                        resources = InsightsEvent.Resources.ObjectIDs(
                            listOf(
                                ObjectID(item.uuid)
                            )
                        )
                    )
                )
            }
        } else if (event is AnalyticsEvent.ProductViewedEvent) {
            if (isValidClickEvent(event).not()) {
                return
            }
            val item = event.item
            val params = event.item.params
            runInBackground {
                InsightsRegistry.shared()?.sendClick(
                    InsightsEvent.Click(
                        eventName = EventName("Show product"),
                        indexName = IndexName(getIndexName(params)),
                        userToken = preferences.attributionCampaign.takeIf { it.isNotEmpty() }?.let { UserToken(it) },
                        timestamp = System.currentTimeMillis(),
                        queryID = QueryID(getQueryId(params)),
                        resources = InsightsEvent.Resources.ObjectIDs(
                            listOf(
                                ObjectID(item.uuid)
                            )
                        ),
                        positions = listOf(getPosition(params))
                    )
                )
            }
        }
    }

    /**
     * Checks run in order and the first failure returns false. Note that the add event takes its
     * origin from section, while the click event uses source.
     */
    private fun isValidAddEvent(event: AnalyticsEvent.ProductAddedEvent): Boolean {
        val source = event.section
        val item = event.item
        if (source != NavigationDestination.SEARCH) {
            return false
        }
        if (hasAlgoliaParams(item.params).not()) {
            return false
        }
        if (getIndexName(item.params).isEmpty()) {
            return false
        }
        return getQueryId(item.params).isNotEmpty()
    }

    private fun isValidClickEvent(event: AnalyticsEvent.ProductViewedEvent): Boolean {
        val source = event.source
        val item = event.item
        if (source != NavigationDestination.SEARCH) {
            return false
        }
        if (hasAlgoliaParams(item.params).not()) {
            return false
        }
        if (getIndexName(item.params).isEmpty()) {
            return false
        }
        if (getQueryId(item.params).isEmpty()) {
            return false
        }
        // Beyond the add-event checks, a click also needs a position that
        // PositionValidator.isInvalid does not reject.
        return PositionValidator.isInvalid(getPosition(item.params)).not()
    }

    /**
     * Only the key's presence counts here, and its value is not read anywhere in this class.
     */
    private fun hasAlgoliaParams(params: Map<String, String>): Boolean {
        return params.containsKey("PARAMS_KEY_ALGOLIA")
    }

    /**
     * A missing key yields an empty string, which both validators treat as a reason to reject the
     * event.
     */
    private fun getIndexName(params: Map<String, String>): String {
        return params["PARAMS_KEY_ALGOLIA_INDEX_NAME"] ?: ""
    }

    /**
     * A missing or non-numeric value falls back to 1, so "3" gives 3, while "abc" or an absent key
     * gives 1.
     */
    private fun getPosition(params: Map<String, String>): Int {
        val strPosition = params["PARAMS_KEY_ALGOLIA_POSITION"] ?: "1"
        return strPosition.toIntOrNull() ?: 1
    }

    private fun getQueryId(params: Map<String, String>): String {
        return params["PARAMS_KEY_ALGOLIA_QUERY_ID"] ?: ""
    }
}
