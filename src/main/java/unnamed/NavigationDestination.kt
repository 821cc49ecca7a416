package unnamed

/**
 * Contains all possible destinations to navigate to
 */
enum class NavigationDestination(val value: String) {
    /**
     * UNKNOWN is the fallback for any string that matches no value below.
     */
    UNKNOWN("none"),

    ABOUT("about"),
    ACCOUNT("account"),
    CART("cart"),
    CHECKOUT("checkout"),
    HISTORY("history"),
    SHOPPING("shopping"),

    EXPLORE("explore"),
    HOME("home"),
    CATEGORIES("categories"),
    HOME_CATEGORY_CHILD("grid_child"),
    HOME_CATEGORY_FEATURED("grid_featured"),
    HOME_CATEGORY_PARENT("grid_parent"),

    INGREDIENTS("ingredients"),
    LOGIN("login"),
    MGM("mgm"),
    /**
     * Some values differ from the constant names, e.g. "sidemenu", "review", "help" and "favs".
     */
    MENU("sidemenu"),
    USER_PRODUCTS("user_products"),
    YOUR_PRODUCTS("your_products"),
    FAVORITES("favs"),
    LISTS("lists"),
    INCIDENTS("incidents"),
    ONBOARDING("onboarding"),

    ORDER("order"),
    ORDER_DETAIL("order_detail"),

    PACK("pack"),
    RATING("review"),
    RECOVER("recover"),
    REGISTER("register"),

    SEARCH("search"),
    SUGGESTION("suggestion"),

    SUPPORT("help"),
    WALLET("wallet");

    companion object {
        /**
         * fromValue matches exactly and is case-sensitive, so "Home" gives UNKNOWN; each value
         * must be unique because only the first match is returned.
         */
        val DEFAULT = UNKNOWN

        /**
         * Returns the destination value from the given [value].
         *
         * Note: Destination value has to match one of the destinations' values
         * in [NavigationDestination] enum object. If the given [value] does not match forwards
         * the default Unknown destination value
         *
         * @param value destination value
         * @return [NavigationDestination] for the value. Unknown is default.
         */
        fun fromValue(value: String)
            = NavigationDestination.values().firstOrNull {it.value == value} ?: DEFAULT
    }

    val isUnknown get() = this == UNKNOWN

    val isHome get() = this == HOME
    val isOnboarding get() = this == ONBOARDING
    val isSearch get() = this == SEARCH
    val isCheckout get() = this == CHECKOUT
}
