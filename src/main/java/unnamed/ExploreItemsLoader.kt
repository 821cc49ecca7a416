/*
 * Loads explore items off the caller's thread. load stores the callbacks and hands a shallow copy
 * of this object to the executor. The copy's run asks the repository for items and posts either
 * the list or the ApiException to uiThread.
 */
package unnamed

import com.syvolix.client.domain.model.ExploreItem

class ExploreItemsLoader(
    private val executor: TaskExecutor,
    private val repository: ShopRepository,
    private val uiThread: UiThread
) : Task {

    private lateinit var onSuccess: (List<ExploreItem>) -> Unit
    private lateinit var onError: (Throwable) -> Unit

    fun load(onSuccess: (List<ExploreItem>) -> Unit, onError: (Throwable) -> Unit) {
        this.onSuccess = onSuccess
        this.onError = onError
        // A copy runs, so it keeps the callbacks set for this call
        executor.execute(clone() as Task)
    }

    /**
     * run expects load to have set both callbacks first; if they are unset, notifying throws
     * UninitializedPropertyAccessException.
     */
    override fun run() {
        try {
            val categories = repository.getExploreItems()
            notifySuccess(categories)
        } catch (exception: ApiException) {
            notifyError(exception)
        }
    }

    /**
     * Widens clone to public so load can copy this loader; the copy shares the repository,
     * executor and uiThread.
     */
    public override fun clone(): Any = super.clone()

    private fun notifySuccess(categories: List<ExploreItem>) {
        uiThread.post { onSuccess(categories) }
    }

    private fun notifyError(throwable: Throwable) {
        uiThread.post { onError(throwable) }
    }
}
