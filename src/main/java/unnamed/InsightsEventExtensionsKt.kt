/*
 * Returns a copy of a view, click or conversion Insights event with its timestamp replaced.
 * Passing null clears the timestamp.
 */
package unnamed

import com.algolia.search.model.insights.InsightsEvent

internal fun InsightsEvent.withTimestamp(timestamp: Long?): InsightsEvent {
    return when (this) {
        is InsightsEvent.View -> this.copy(timestamp = timestamp)
        is InsightsEvent.Click -> this.copy(timestamp = timestamp)
        is InsightsEvent.Conversion -> this.copy(timestamp = timestamp)
    }
}
