package unnamed

import androidx.annotation.StringRes

/**
 * A part of the login fragment that answers a presenter as its view: messages, errors, navigation and
 * tracking go to the fragment ([view]); with no fragment they go nowhere.
 */
abstract class FragmentDelegate(val view: LoginOrRegisterFragment?) : BaseView, ErrorBaseView {

    fun getStringOrNull(@StringRes id: Int): String? = view?.context?.getString(id)

    override fun message(message: String) { view?.message(message) }

    override fun showNetworkError() { view?.showNetworkError() }

    override fun showErrorDialog() { view?.showErrorDialog() }

    override fun navigate(to: HistoryNavigator.() -> Unit) { view?.navigate(to) }

    override fun trackEvent(event: AnalyticsEvent) { view?.trackEvent(event) }

    override fun trackScreen(screen: ScreenRoute) { view?.trackScreen(screen) }
}
