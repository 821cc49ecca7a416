/*
 * Fetches the payment gateway and the main payment method off the caller's thread and reports back
 * on the UI thread. load saves both callbacks and queues a clone that carries them. The clone's
 * run fetches the data and posts either the result or an ApiException.
 */
package unnamed

import com.syvolix.client.domain.model.PaymentGateway
import com.syvolix.client.domain.model.PaymentMethod

class PaymentLoader(
    private val executor: TaskExecutor,
    private val repository: UserRepository2,
    private val uiThread: UiThread
) : Task {

    private lateinit var successCallback: (gateway: PaymentGateway, method: PaymentMethod) -> Unit
    private lateinit var errorCallback: (throwable: Throwable) -> Unit

    /**
     * Without arguments, success is ignored and errors go to LogErrorCallback.
     */
    fun load(
        onSuccess: (gateway: PaymentGateway, method: PaymentMethod) -> Unit = NoOpPaymentSuccessCallback,
        onError: (throwable: Throwable) -> Unit = LogErrorCallback
    ) {
        successCallback = onSuccess
        errorCallback = onError

        executor.execute(clone() as Task)
    }

    override fun run() {
        try {
            val (gateway, methods) = repository.getPaymentMethods()
            // Takes the first method flagged main; the others are dropped.
            val method = methods.firstOrNull { it.main }
            // If no method is flagged main, or the list is empty, success still fires with a
            // default PaymentMethod.
            postSuccess(gateway, method ?: PaymentMethod())
        } catch (e: ApiException) {
            postError(e)
        }
    }

    public override fun clone(): Any = super.clone()

    private fun postError(throwable: Throwable) {
        uiThread.post {
            errorCallback(throwable)
        }
    }

    private fun postSuccess(gateway: PaymentGateway, method: PaymentMethod) {
        uiThread.post {
            successCallback(gateway, method)
        }
    }
}
