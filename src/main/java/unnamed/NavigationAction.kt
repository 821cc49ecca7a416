/*
 * Navigation effects a reducer can emit: dismissing, opening an article by URL, or switching to a
 * home tab.
 */
package unnamed

internal sealed class NavigationAction : ReducerEffect {

    class Dismiss : NavigationAction() {
        companion object {
            val DISMISS = Dismiss()
        }
    }

    data class OpenArticle(
        val articleUrl: String,
    ) : NavigationAction()

    data class SelectTab(
        val homeTab: HomeTab,
    ) : NavigationAction()

}
