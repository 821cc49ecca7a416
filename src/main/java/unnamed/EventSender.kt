/*
 * Suspending contract for sending insights events, as a batch or singly, each returning an
 * InsightsResponse.
 */
package unnamed

import com.algolia.search.model.insights.InsightsEvent

public interface EventSender {
    public suspend fun sendEvents(
        events: List<InsightsEvent>,
        requestOptions: RequestOptions? = null
    ): InsightsResponse

    public suspend fun sendEvent(
        event: InsightsEvent,
        requestOptions: RequestOptions? = null
    ): InsightsResponse
}
