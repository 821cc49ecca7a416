package unnamed

/**
 * Sends a worker's rating for a history cart (POST v7/order/cart/rate): the stars, the chosen badge ids and a note.
 * Success or the API error is posted to the UI thread.
 */
class RateWorkers(
    private val executor: TaskExecutor,
    private val repository: ShopRepository,
    private val uiThread: UiThread
) : Task {

    private var cartUuid = ""
    private var workerId = -1
    private var rating = 0
    private var badgeIds = emptyList<String>()
    private var note = ""
    private lateinit var onSuccess: () -> Unit
    private lateinit var onError: (Throwable) -> Unit

    operator fun invoke(
        cartUuid: String, workerId: Int, rating: Int, badgeIds: List<String>, note: String,
        onSuccess: () -> Unit, onError: (Throwable) -> Unit
    ) {
        this.cartUuid = cartUuid
        this.workerId = workerId
        this.rating = rating
        this.badgeIds = badgeIds
        this.note = note
        this.onSuccess = onSuccess
        this.onError = onError
        executor.execute(clone() as Task)
    }

    override fun run() {
        try {
            repository.rateWorkers(cartUuid, workerId, rating, badgeIds, note)
            uiThread.post { onSuccess() }
        } catch (e: ApiException) {
            uiThread.post { onError(e) }
        }
    }

    public override fun clone(): Any = super.clone()
}
