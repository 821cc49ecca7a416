/*
 * Records each tracked insights event in the local repository; size returns how many it holds.
 */
package unnamed

import com.algolia.search.model.insights.InsightsEvent

public class InsightsEventQueue(private val localRepository: LocalInsightsRepository) : InsightsEventSink {
  override fun track(event: InsightsEvent) {
    localRepository.insert(event)
  }

  override fun size(): Int = localRepository.count()
}
