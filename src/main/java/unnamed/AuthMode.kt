package unnamed

/**
 * The screen a flow was started from, under the name the login and picker flows use.
 */
typealias AuthMode = NavigationDestination
