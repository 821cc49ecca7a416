/*
 * Pairs an insights event with an integer code.
 */
package unnamed

import com.algolia.search.model.insights.InsightsEvent

public data class EventResponse(
    public val event: InsightsEvent,
    public val code: Int
)
