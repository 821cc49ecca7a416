/*
 * Loads a cart by UUID on a background executor and delivers the result or failure to callbacks on
 * the UI thread. requestCart stores the UUID and callbacks in fields, then hands a clone to the
 * executor; run reads those fields, queries the repository and posts the outcome through uiThread.
 * run relies on requestCart having set the fields first, otherwise lateinit access throws.
 */
package unnamed

import com.syvolix.client.domain.model.Cart

class CartLoader(private val executor: TaskExecutor,
                 private val repository: CartRepository,
                 private val uiThread: UiThread) : Task, Cloneable {

    private lateinit var cartUuid: String
    private lateinit var onSuccess: (Cart) -> Unit
    private lateinit var onError: (Throwable) -> Unit

    fun requestCart(cartUuid: String,
                    onSuccess: (Cart) -> Unit = DefaultSuccessHandler,
                    onError: (Throwable) -> Unit = DefaultErrorHandler) {

        this.cartUuid = cartUuid
        this.onSuccess = onSuccess
        this.onError = onError
        // Each request runs on its own copy so the captured arguments stay stable
        executor.execute(this.clone() as Task)
    }

    /** [requestCart] under the name presenters call it. */
    fun load(cartUuid: String, onSuccess: (Cart) -> Unit) = requestCart(cartUuid, onSuccess)

    /**
     * Only BeaconException is routed to onError; any other throwable escapes run into the
     * executor.
     */
    override fun run() = try {
        dispatchSuccess(repository.getHistoryCart(cartUuid))
    } catch (fv: BeaconException) {
        dispatchError(fv)
    }

    public override fun clone(): Any = super<Task>.clone()

    private fun dispatchError(cause: Throwable) = uiThread.post {
        onError(cause)
    }

    private fun dispatchSuccess(cart: Cart) = uiThread.post {
        onSuccess(cart)
    }

    /**
     * Used when the caller passes no success callback, so the loaded cart is dropped.
     */
    object DefaultSuccessHandler : (Cart) -> Unit {
        override fun invoke(cart: Cart) = Unit
    }

    /**
     * Used whenever no error callback is given, including every call through load.
     */
    object DefaultErrorHandler : (Throwable) -> Unit {
        override fun invoke(cause: Throwable) {
            ErrorReporter.report(cause)
        }
    }

}
