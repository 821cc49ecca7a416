package unnamed

import com.syvolix.client.domain.model.CategoryTree
import com.syvolix.client.domain.model.CategoryType

/**
 * Loads the featured categories of a company under a category (GET v7/company/featured/; category
 * 0 = the home feed), each with its first items. Every callback is posted to the UI thread, and
 * onCompleted always comes last.
 */
class CategoryTreeLoader(
    private val executor: TaskExecutor,
    private val repository: ShopRepository,
    private val uiThread: UiThread
) : BackgroundTask {

    private var companyId = -1
    private var categoryId = -1
    private var categoryType = CategoryType.DEFAULT
    private lateinit var onResponse: (List<CategoryTree>) -> Unit
    private lateinit var onErrorResume: (Throwable) -> Unit
    private lateinit var onCompleted: () -> Unit

    fun load(
        companyId: Int,
        categoryId: Int,
        categoryType: CategoryType,
        onResponse: (List<CategoryTree>) -> Unit,
        onErrorResume: (Throwable) -> Unit = { ErrorReporter.report(it) },
        onCompleted: () -> Unit = {}
    ) {
        this.companyId = companyId
        this.categoryId = categoryId
        this.categoryType = categoryType
        this.onResponse = onResponse
        this.onErrorResume = onErrorResume
        this.onCompleted = onCompleted
        executor.execute(clone() as Task)
    }

    override fun run() {
        try {
            val categories = repository.getCategoryTrees(companyId, categoryId, categoryType)
            uiThread.post { onResponse(categories) }
        } catch (e: ApiException) {
            uiThread.post { onErrorResume(e) }
        } finally {
            uiThread.post { onCompleted() }
        }
    }

    public override fun clone(): Any = super.clone()
}
