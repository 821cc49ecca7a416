package unnamed

/**
 * Views implementing this must support both event tracking and screen tracking.
 */
interface ErrorBaseView {
    fun trackEvent(event: AnalyticsEvent)

    fun trackScreen(screen: ScreenRoute)
}
