package unnamed

/**
 * The welcome screen's ways on: shopping starts with the postal code, or with the login first.
 */
class WelcomeViewModel(private val router: HistoryNavigator) {

    fun startShopping(login: Boolean) = if (login) router.showLogin(redirectToCheckout = false) else router.finishOnboarding()

    fun openLogin() = startShopping(login = true)
}
