package unnamed

import com.syvolix.client.domain.model.CategoryTree
import com.syvolix.client.domain.model.Company
import com.syvolix.client.domain.model.withAllSection

class CategoryPresenter : BaseMvpPresenter<CategoryModel, CategoryPresenter.View>() {

    fun setCompany(company: Company) {
        mModel.company = company
    }

    /**
     * The model is stored and redisplayed only when the list with the all section added differs
     * from the current one.
     */
    fun updateCategories(categories: List<CategoryTree>) = ifTrue(mModel.categories != withAllSection(categories)) {
        mModel.categories = withAllSection(categories)
        view?.display(mModel.categories)
    }

    interface View : BaseView, ListView<List<CategoryTree>>
}
