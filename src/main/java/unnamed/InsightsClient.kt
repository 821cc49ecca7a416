package unnamed

import com.algolia.search.model.insights.InsightsEvent
import com.algolia.search.model.insights.UserToken

public interface InsightsClient : BaseClient {

    /**
     * [sendClick] sends an [InsightsEvent.Click].
     */
    public fun sendClick(event: InsightsEvent.Click)

    /**
     * [sendConversion] sends an [InsightsEvent.Conversion].
     */
    public fun sendConversion(event: InsightsEvent.Conversion)

    /**
     * [setDebugEnabled] turns debugging on or off.
     */
    public fun setDebugEnabled(enabled: Boolean)

    /**
     * Both timeouts default to 5000 ms (5 seconds). A null defaultUserToken means no default user
     * token is configured. generateTimestamps defaults to true.
     */
    public class InsightsConfig(
        /**
         * Connection timeout in milliseconds.
         */
        public val connectTimeoutInMilliseconds: Long = 5000L,
        /**
         * Read timeout in milliseconds.
         */
        public val readTimeoutInMilliseconds: Long = 5000L,
        /**
         * [defaultUserToken] is the default user token identifying user for who the event will be recorded.
         */
        public val defaultUserToken: UserToken? = null,
        /**
         * [generateTimestamps] is the default flag defining if timestamps should be generated automatically.
         */
        public val generateTimestamps: Boolean = true,
    )
}
