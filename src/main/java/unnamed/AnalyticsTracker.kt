package unnamed

import com.syvolix.client.domain.model.Experiments

/**
 * One analytics backend. Its owner starts it with a context when [isActive], then hands it the
 * app's events and screens; every call but [start] does nothing unless the tracker overrides it.
 */
interface AnalyticsTracker<T> {
    val isActive: Boolean

    fun start(context: T)

    fun onStart(activity: T) {}

    fun onStop(activity: T) {}

    fun identify(name: String, token: String, email: String) {}

    fun setAttribution(campaign: String, source: String, medium: String) {}

    fun setProperty(property: AnalyticsProperty) {}

    fun trackEvent(event: AnalyticsEvent) {}

    fun trackScreen(screen: ScreenRoute) {}

    fun onExperiments(experiments: Experiments) {}
}
