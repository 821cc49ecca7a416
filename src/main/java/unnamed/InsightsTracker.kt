package unnamed

import com.algolia.search.model.insights.InsightsEvent

/**
 * track suspends, and its EventResponse reports the result of each tracked event.
 */
internal interface InsightsTracker : EventTracker {
    /**
     * Track an [InsightsEvent].
     *
     * @param event [InsightsEvent].
     */
    suspend fun track(event: InsightsEvent): EventResponse
}
