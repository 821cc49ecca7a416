/*
 * Forwards navigation, messages, empty and error states, and analytics calls to an optional
 * fragment. When the fragment is null, every call does nothing and getStringOrNull returns null.
 */
package unnamed

import androidx.annotation.StringRes

open class FragmentDelegate(
    val fragment: LoginOrRegisterFragment?
) : NavigationView, EmptyView, ErrorBaseView, MessageSink {
    /**
     * Returns the same reference as fragment, exposed under the view name.
     */
    val view get() = fragment

    fun getStringOrNull(@StringRes stringResId: Int): String? {
        return fragment?.getString(stringResId)
    }

    /**
     * The navigation lambda is passed through unchanged.
     */
    override fun navigate(to: HistoryNavigator.() -> Unit) {
        fragment?.navigate(to)
    }

    override fun message(message: String) {
        fragment?.message(message)
    }

    override fun showEmpty() {
        fragment?.showEmpty()
    }

    override fun showError() {
        fragment?.showError()
    }

    override fun showNetworkError() { fragment?.showNetworkError() }

    override fun showErrorDialog() { fragment?.showErrorDialog() }

    override fun trackEvent(event: AnalyticsEvent) { fragment?.trackEvent(event) }

    override fun trackScreen(screen: ScreenRoute) { fragment?.trackScreen(screen) }
}
