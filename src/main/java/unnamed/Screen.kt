package unnamed

/** The account screen's routes under the names it reports them. */
object Screen {
    val LoggedOut: ScreenRoute = ScreenRoute.LoginOrRegister

    object Tab {
        val Account: ScreenRoute = ScreenRoute.Account
    }
}
