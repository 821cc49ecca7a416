package unnamed

/**
 * A view that can leave for other screens through the app's [HistoryNavigator].
 */
interface NavigationView {
    fun navigate(to: HistoryNavigator.() -> Unit)
}
