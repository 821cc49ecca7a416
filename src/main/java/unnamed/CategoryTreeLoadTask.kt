/*
 * Loads the category trees of one list away from the UI thread and reports back on it. load stores
 * the request and its callbacks in this object's fields, then hands a shallow clone to the
 * executor, so the running copy keeps the values from that call even if load is called again. run
 * fetches from the repository and drops null and invalid trees. It then posts success or error
 * through uiThread, and after either one it always posts finish.
 */
package unnamed

import com.syvolix.client.domain.model.CategoryTree
import com.syvolix.client.domain.model.UserList.ListType

internal class CategoryTreeLoadTask(
    private val executor: TaskExecutor,
    private val repository: ShopRepository,
    private val uiThread: UiThread
) : BackgroundTask {

    private var companyId: Int = -1
    private var listType: ListType = ListType.DEFAULT
    private var listId: Int = -1
    private lateinit var onSuccess: (ListType, List<CategoryTree>) -> Unit
    private lateinit var onError: (Throwable) -> Unit
    private lateinit var onFinish: () -> Unit

    fun load(
        companyId: Int,
        type: ListType,
        listId: Int,
        onSuccess: (ListType, List<CategoryTree>) -> Unit = NoOpSuccessCallback,
        onError: (Throwable) -> Unit = LogErrorCallback,
        onFinish: () -> Unit = NoOpFinishCallback
    ) {
        this.companyId = companyId
        this.listType = type
        this.listId = listId
        this.onSuccess = onSuccess
        this.onError = onError
        this.onFinish = onFinish
        executor.execute(clone() as BackgroundTask)
    }

    override fun clone(): Any {
        return super.clone()
    }

    override fun run() {
        try {
            val categories = repository.getListCategoryTrees(companyId, listType, listId).filterNotNull()
                .asSequence()
                .filter(CategoryTree::isValid)
                .toList()

            notifySuccess(categories)
        } catch (e: BeaconException) {
            notifyError(e)
        } finally {
            notifyFinish()
        }
    }

    fun notifyError(cause: Throwable) {
        uiThread.post { onError.invoke(cause) }
    }

    fun notifyFinish() {
        uiThread.post { onFinish.invoke() }
    }

    fun notifySuccess(categories: List<CategoryTree>) {
        uiThread.post { onSuccess.invoke(listType, categories) }
    }
}
