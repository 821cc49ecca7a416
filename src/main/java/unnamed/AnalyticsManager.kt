package unnamed

import com.syvolix.client.domain.model.Experiments

/** Screens and tasks reach the same manager under these names. */
typealias ScreenNavigator<T> = AnalyticsManager<T>
typealias TrackerManager<T> = AnalyticsManager<T>

/**
 * Hands every analytics call to the active trackers set at start; with none set, calls do
 * nothing. One instance serves the whole app.
 */
class AnalyticsManager<T> {
    private var trackers: List<AnalyticsTracker<T>> = emptyList()

    private val active get() = trackers.filter { it.isActive }

    fun setTrackers(trackers: List<AnalyticsTracker<T>>) {
        this.trackers = trackers
    }

    fun initialize(context: T) = active.forEach { it.start(context) }

    fun identify(name: String, token: String, email: String) = active.forEach { it.identify(name, token, email) }

    fun setAttribution(campaign: String, source: String, medium: String) =
        active.forEach { it.setAttribution(campaign, source, medium) }

    fun setProperty(property: AnalyticsProperty) = active.forEach { it.setProperty(property) }

    fun trackEvent(event: AnalyticsEvent) = active.forEach { it.trackEvent(event) }

    fun send(event: AnalyticsEvent) = trackEvent(event)

    fun track(event: AnalyticsEvent) = trackEvent(event)

    fun trackScreen(screen: ScreenRoute) = active.forEach { it.trackScreen(screen) }

    fun navigate(screen: ScreenRoute) = trackScreen(screen)

    fun showExperiments(experiments: Experiments) = active.forEach { it.onExperiments(experiments) }

    /** The screen in front came back (resume) or left (pause). */
    fun resume(context: T) = active.forEach { it.onStart(context) }

    fun pause(context: T) = active.forEach { it.onStop(context) }
}
