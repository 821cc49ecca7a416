package unnamed

/**
 * A screen that reports itself and its events to analytics: [openScreen] tracks a screen view,
 * [dispatchEvent] an event. These are also its [ErrorBaseView] tracking calls.
 */
interface RouterHost : ErrorBaseView {
    fun openScreen(screen: ScreenRoute)

    fun dispatchEvent(event: AnalyticsEvent)

    override fun trackEvent(event: AnalyticsEvent) = dispatchEvent(event)

    override fun trackScreen(screen: ScreenRoute) = openScreen(screen)
}
