package unnamed

/**
 * Views implementing this must support both event tracking and screen tracking.
 */
interface ErrorBaseView {
    fun trackEvent(event: AnalyticsEvent)

    /** [trackEvent] under the name presenters call it. */
    fun track(event: AnalyticsEvent) = trackEvent(event)

    fun trackScreen(screen: ScreenRoute)

    fun showScreen(screen: ScreenRoute) = trackScreen(screen)
}
