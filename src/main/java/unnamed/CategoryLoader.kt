/*
 * Loads one page of a category with its items on a task executor and returns the result on the UI
 * thread. A call to loadCategory stores the paging arguments and callbacks in fields, then queues
 * a clone of this object. That clone runs the repository query and posts either the success or the
 * error callback through uiThread.
 */
package unnamed

import com.syvolix.client.domain.model.Category
import com.syvolix.client.domain.model.CategoryType
import com.syvolix.client.domain.model.Item

class CategoryLoader(
    private val executor: TaskExecutor,
    private val repository: ShopRepository,
    private val uiThread: UiThread) : Task {

    /**
     * These stay at -1 until loadCategory sets them.
     */
    private var pageIndex = -1
    private var pageSize = -1
    private lateinit var onSuccess: (Category, List<Item>) -> Unit
    private lateinit var onError: (Throwable) -> Unit
    private var categoryType: CategoryType = CategoryType.DEFAULT

    override fun run() {
        try {
            // The last two arguments are always 0 and 10, whatever the caller asked for; the
            // repository returns a category-and-items pair that is split here.
            val (category, items) = repository.getCategoryWithItems(
                pageIndex,
                pageSize,
                categoryType,
                0,
                10
            )

            notifySuccess(category, items)
        } catch (e: BeaconException) {
            notifyError(e)
        }
    }

    /**
     * By default, success is ignored and errors go to ErrorReporter.
     */
    fun loadCategory(pageIndex: Int, pageSize: Int, categoryType: CategoryType, onSuccess: (Category, List<Item>) -> Unit = { _, _ -> }, onError: (Throwable) -> Unit = { ErrorReporter.report(it) }) {
        this.pageIndex = pageIndex
        this.pageSize = pageSize
        this.categoryType = categoryType
        this.onSuccess = onSuccess
        this.onError = onError
        // The clone keeps its own copy of these fields, so a later load does not change a request
        // that is already queued.
        executor.execute(this.clone() as Task)
    }

    private fun notifyError(e: Throwable) {
        uiThread.post {
            onError.invoke(e)
        }
    }

    private fun notifySuccess(category: Category, items: List<Item>) {
        uiThread.post {
            onSuccess.invoke(category, items)
        }
    }

    override fun clone() = super.clone()
}
