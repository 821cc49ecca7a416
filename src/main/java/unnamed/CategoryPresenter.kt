/*
 * Keeps the chosen company and category list in the presenter's model and updates the view only
 * when the list really changes.
 */
package unnamed

import com.syvolix.client.domain.model.CategoryTree
import com.syvolix.client.domain.model.Company
import com.syvolix.client.domain.model.withAllSection

class CategoryPresenter : BaseMvpPresenter<CategoryState, CategoryPresenter.View>() {

    fun setCompany(company: Company) {
        model.company = company
    }

    /**
     * The check compares the list with the all-section added on both sides; when equal, nothing is
     * shown. A detached view (null) gets no update.
     */
    infix fun updateCategories(categories: List<CategoryTree>) = runIf(model.categories != categories.withAllSection()) {
        model.categories = categories.withAllSection()
        view?.showItems(model.categories)
    }

    interface View : BaseView, ListView<List<CategoryTree>>
}
