package unnamed

import com.syvolix.client.domain.model.RatingOption

/**
 * Loads what a worker of a history cart can be rated with (GET v7/order/cart/rating-badges): the options per mood,
 * each with its badges. The answer or the API error is posted to the UI thread.
 */
class GetRatingOptions(
    private val executor: TaskExecutor,
    private val repository: ShopRepository,
    private val uiThread: UiThread
) : Task {

    private var cartUuid = ""
    private var workerId = -1
    private lateinit var onSuccess: (List<RatingOption>) -> Unit
    private lateinit var onError: (Throwable) -> Unit

    operator fun invoke(cartUuid: String, workerId: Int, onSuccess: (List<RatingOption>) -> Unit, onError: (Throwable) -> Unit) {
        this.cartUuid = cartUuid
        this.workerId = workerId
        this.onSuccess = onSuccess
        this.onError = onError
        executor.execute(clone() as Task)
    }

    override fun run() {
        try {
            val options = repository.getRatingOptions(cartUuid, workerId)
            uiThread.post { onSuccess(options) }
        } catch (e: ApiException) {
            uiThread.post { onError(e) }
        }
    }

    public override fun clone(): Any = super.clone()
}
