/*
 * Loads one page of addresses off the caller's thread and reports the result on the UI thread.
 * load stores the page bounds and both callbacks in fields, then hands a clone to the executor.
 * The clone's run reads those fields, fetches the page and posts to the matching callback.
 */
package unnamed

import com.syvolix.client.domain.model.Address

class AddressLoader(
    private val executor: TaskExecutor,
    private val repository: UserRepository2,
    private val uiThread: UiThread
) : Task {

    private var offset: Int = 0
    private var limit: Int = 20
    private lateinit var onSuccess: (addresses: List<Address>) -> Unit
    private lateinit var onError: (throwable: Throwable) -> Unit

    fun load(
        offset: Int,
        limit: Int,
        onSuccess: (addresses: List<Address>) -> Unit,
        onError: (throwable: Throwable) -> Unit
    ) {
        this.offset = offset
        this.limit = limit
        this.onSuccess = onSuccess
        this.onError = onError

        // The queued clone keeps the values set above, so a later load on this object leaves it
        // unchanged.
        executor.execute(clone() as Task)
    }

    override fun run() {
        // Only ApiException reaches onError; any other exception escapes run.
        try {
            val addresses = repository.getAddresses(offset, limit)
            postSuccess(addresses)
        } catch (e: ApiException) {
            postError(e)
        }
    }

    public override fun clone(): Any = super.clone()

    private fun postError(throwable: Throwable) {
        uiThread.post {
            onError(throwable)
        }
    }

    private fun postSuccess(addresses: List<Address>) {
        uiThread.post {
            onSuccess(addresses)
        }
    }
}
