/*
 * Saves an address through the repository on an executor thread, then posts the saved address to
 * onSuccess or an ApiException to onError on the UI thread. The callbacks and input live in
 * lateinit fields, so loadAddress must run before run.
 */
package unnamed

import com.syvolix.client.domain.model.Address

class AddressLoadTask internal constructor(
    private val executor: TaskExecutor,
    private val repository: UserRepository2,
    private val uiThread: UiThread
) : BackgroundTask {
    private lateinit var address: Address
    private lateinit var onSuccess: (Address) -> Unit
    private lateinit var onError: (Throwable) -> Unit

    fun loadAddress(address: Address, onSuccess: (Address) -> Unit, onError: (Throwable) -> Unit) {
        this.address = address
        this.onSuccess = onSuccess
        this.onError = onError

        // The executor gets a copy holding this call's address and callbacks, so a later
        // loadAddress call does not overwrite the fields a queued run still reads.
        executor.execute(clone() as BackgroundTask)
    }

    override fun run() {
        try {
            val savedAddress = repository.addAddress(address)
            notifySuccess(savedAddress)
        } catch (e: ApiException) {
            notifyError(e)
        }
    }

    public override fun clone(): Any {
        return super.clone()
    }

    fun notifySuccess(address: Address) {
        uiThread.post { onSuccess(address) }
    }

    fun notifyError(cause: Throwable) {
        uiThread.post { onError(cause) }
    }
}
