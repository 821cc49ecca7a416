/*
 * Queues a fetch of one page of a category's items. load records the request and callbacks in
 * fields and hands the executor a field-by-field copy made by clone. The copy's run calls the
 * repository and posts the outcome through uiThread. Because the executor gets a copy, a later
 * load on the same instance does not change a request already queued.
 */
package unnamed

import com.syvolix.client.domain.model.CategoryType
import com.syvolix.client.domain.model.Item

/**
 * Loads one page (offset, limit) of the items under a category (GET v7/company/items/). Every
 * callback is posted to the UI thread, and onCompleted always comes last.
 */
class ItemsLoader(
    private val executor: TaskExecutor,
    private val repository: ShopRepository,
    private val uiThread: UiThread
) : BackgroundTask {

    /**
     * These placeholders stand until load overwrites them. The callbacks are lateinit, so run on
     * an instance that never went through load throws UninitializedPropertyAccessException.
     */
    private var companyId = -1
    private var categoryId = -1
    private var categoryType = CategoryType.DEFAULT
    private var offset = 0
    private var limit = 0
    private lateinit var onResponse: (List<Item>) -> Unit
    private lateinit var onErrorResume: (Throwable) -> Unit
    private lateinit var onCompleted: () -> Unit

    fun load(
        companyId: Int,
        categoryId: Int,
        categoryType: CategoryType,
        offset: Int,
        limit: Int,
        onResponse: (List<Item>) -> Unit,
        onErrorResume: (Throwable) -> Unit = { ErrorReporter.report(it) },
        onCompleted: () -> Unit = {}
    ) {
        this.companyId = companyId
        this.categoryId = categoryId
        this.categoryType = categoryType
        this.offset = offset
        this.limit = limit
        this.onResponse = onResponse
        this.onErrorResume = onErrorResume
        this.onCompleted = onCompleted
        executor.execute(clone() as Task)
    }

    override fun run() {
        try {
            val items = repository.listCategoryItems(companyId, categoryId, categoryType, offset, limit)
            uiThread.post { onResponse(items) }
        } catch (e: ApiException) {
            uiThread.post { onErrorResume(e) }
        } finally {
            uiThread.post { onCompleted() }
        }
    }

    public override fun clone(): Any = super.clone()
}
