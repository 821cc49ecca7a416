/*
 * Registers a business from invoice details and reports the resulting user or error back on the UI
 * thread. execute stores the details and both callbacks in lateinit fields, then queues a copy of
 * the task on the executor. run on that copy calls the repository and posts the outcome through
 * uiThread. The fields must be set by execute before run, or reading them throws.
 */
package unnamed

import com.syvolix.client.domain.model.InvoiceInformation
import com.syvolix.client.domain.model.User

class InvoiceUserTask(
    private val executor: TaskExecutor,
    private val repository: UserRepository,
    private val uiThread: UiThread
) : Task {
    private lateinit var invoiceInformation: InvoiceInformation
    private lateinit var onSuccess: (User) -> Unit
    private lateinit var onError: (Throwable) -> Unit

    fun execute(
        invoiceInformation: InvoiceInformation,
        onSuccess: (User) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        this.invoiceInformation = invoiceInformation
        this.onSuccess = onSuccess
        this.onError = onError
        // Each execution runs on its own copy of this task
        executor.execute(clone() as Task)
    }

    override fun run() {
        try {
            val result = repository.registerBusiness(
                invoiceInformation.name,
                invoiceInformation.tin,
                invoiceInformation.address,
                invoiceInformation.country
            )
            notifySuccess(result)

        } catch (exception: BeaconException) {
            notifyError(exception)
        }
    }

    public override fun clone(): Any {
        return super.clone()
    }

    private fun notifyError(throwable: Throwable) {
        uiThread.post {
            onError(throwable)
        }
    }

    private fun notifySuccess(user: User) {
        uiThread.post {
            onSuccess(user)
        }
    }
}
