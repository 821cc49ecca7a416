package unnamed

import com.syvolix.client.domain.model.Category
import com.syvolix.client.domain.model.CategoryType
import com.syvolix.client.domain.model.Item

/**
 * Loads the first page of a category's items for a company (GET v7/company/items), the items a detail shows as
 * related. Only a result is reported, posted to the UI thread; a failure is logged.
 */
class GetRelatedItemsUseCase(
    private val executor: TaskExecutor,
    private val repository: ShopRepository,
    private val uiThread: UiThread
) : BackgroundTask {

    private var companyId: Int = -1
    private var categoryId: Int = -1
    private lateinit var categoryType: CategoryType
    private lateinit var onSuccess: (Category, List<Item>) -> Unit

    fun execute(companyId: Int, categoryId: Int, categoryType: CategoryType, onSuccess: (Category, List<Item>) -> Unit) {
        this.companyId = companyId
        this.categoryId = categoryId
        this.categoryType = categoryType
        this.onSuccess = onSuccess
        executor.execute(clone() as Task)
    }

    override fun run() {
        try {
            val (category, items) = repository.getCategoryWithItems(companyId, categoryId, categoryType, 0, PAGE_SIZE)
            uiThread.post { onSuccess(category, items) }
        } catch (e: ApiException) {
            ErrorLogger.log(e)
        }
    }

    public override fun clone(): Any = super.clone()

    private companion object {
        const val PAGE_SIZE = 20
    }
}
