/*
 * A recording view collects every list passed to showItems. The same tree is given to the infix
 * updateCategories twice, and only one redraw is expected. Its list starts with the id 0 "all"
 * entry and holds the one top-level category, without its subcategory.
 */
package unnamed

import com.syvolix.client.domain.model.CategoryTree
import org.junit.Assert.assertEquals
import org.junit.Test

/** The category drawer lists a company's tree after an "all" section, and redraws only when the tree changes. */
class CategoryPresenterTest {
    @Test
    fun theTreeGetsTheAllSectionFirstAndAnUnchangedTreeIsNotRedrawn() {
        val shown = mutableListOf<List<CategoryTree>>()
        val presenter = CategoryPresenter()
        presenter.bind(CategoryState(), object : CategoryPresenter.View {
            override fun showItems(items: List<CategoryTree>) { shown += items }
            override fun message(message: String) {}
            override fun showNetworkError() {}
            override fun showErrorDialog() {}
            override fun navigate(to: HistoryNavigator.() -> Unit) {}
        })
        val tree = listOf(CategoryTree(id = 10, name = "Dairy", subcategories = listOf(CategoryTree(id = 11, name = "Milk"))))

        presenter updateCategories tree
        presenter updateCategories tree

        assertEquals(1, shown.size)
        // The id 0 entry comes first in the list.
        assertEquals(0, shown[0].first().id)
        // The size is 2: the "all" entry plus "Dairy". The "Milk" subcategory is not added as a
        // row.
        assertEquals(2, shown[0].size)
    }
}
