package unnamed

import com.syvolix.client.domain.model.Category

/**
 * What a section header or "show all" row of a feed does when tapped: open a category, navigate
 * from the feed, or share.
 */
sealed class ExploreAction {
    data class Event(val category: Category) : ExploreAction()
    object Navigate : ExploreAction()
    object Share : ExploreAction()
}
