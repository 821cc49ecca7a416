/*
 * Loads a cart by numeric id or by UUID on a background executor and posts the outcome to the UI
 * thread. Each load call stores its key and callbacks in fields, then submits a shallow clone, so
 * the queued task keeps that snapshot even if this object is reused. The key not chosen is reset
 * to its sentinel, "-1" or -1. In run, a valid id takes precedence over the UUID. The finish
 * callback is posted after success or error.
 */
package unnamed

import com.syvolix.client.domain.model.Cart

class CartLoadTask(
  private val executor: TaskExecutor,
  private val repository: CartRepository,
  private val uiThread: UiThread
) : Task {

  private var cartId = -1
  private var cartUuid = "-1"

  private lateinit var onSuccess: (Cart) -> Unit
  private lateinit var onError: (Throwable) -> Unit
  private lateinit var onFinish: () -> Unit

  fun loadById(
    cartId: Int,
    onSuccess: (Cart) -> Unit = {},
    onError: (Throwable) -> Unit = { ErrorReporter.report(it) },
    onFinish: () -> Unit = {}
  ) {
    this.cartId = cartId
    cartUuid = "-1"

    this.onSuccess = onSuccess
    this.onError = onError
    this.onFinish = onFinish

    // Cloning after the fields are set freezes this request's id and callbacks for the queued run.
    executor.execute(clone() as Task)
  }

  fun loadByUuid(
    cartUuid: String,
    onSuccess: (Cart) -> Unit = {},
    onError: (Throwable) -> Unit = { ErrorReporter.report(it) },
    onFinish: () -> Unit = {}
  ) {
    this.cartId = -1
    this.cartUuid = cartUuid

    this.onSuccess = onSuccess
    this.onError = onError
    this.onFinish = onFinish

    executor.execute(clone() as Task)
  }

  override fun run() {
    try {
      // If neither key passes validation, IllegalArgumentException is thrown and delivered to
      // onError.
      val cart = when {
        CartValidator.isIdValid(cartId) -> repository.getCart(cartId)
        CartValidator.isUuidValid(cartUuid) -> repository.getCartByUuid(cartUuid)
        else -> throw IllegalArgumentException()
      }

      notifySuccess(cart)
    } catch(exception: Exception) {
      notifyError(exception)
    } finally {
      // Posted from finally, so onFinish follows onSuccess or onError on every path.
      notifyFinish()
    }
  }

  public override fun clone(): Any = super.clone()

  private fun notifyError(cause: Throwable) {
    uiThread.post { onError(cause) }
  }

  private fun notifyFinish() {
    uiThread.post { onFinish() }
  }

  private fun notifySuccess(cart: Cart) {
    uiThread.post { onSuccess(cart) }
  }

}
