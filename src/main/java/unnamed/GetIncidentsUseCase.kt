package unnamed

import com.syvolix.client.domain.model.Incident

/**
 * Loads the incidents filed for a cart (GET v7/order/history/cart/issueTickets). The answer or the API error is
 * posted to the UI thread.
 */
class GetIncidentsUseCase(
    private val executor: TaskExecutor,
    private val repository: ShopRepository,
    private val uiThread: UiThread
) : Task {

    private var cartUuid = ""
    private lateinit var onValue: (List<Incident>) -> Unit
    private lateinit var onError: (Throwable) -> Unit

    fun execute(cartUuid: String, onValue: (List<Incident>) -> Unit, onError: (Throwable) -> Unit) {
        this.cartUuid = cartUuid
        this.onValue = onValue
        this.onError = onError
        executor.execute(clone() as Task)
    }

    override fun run() {
        try {
            val incidents = repository.getIncidents(cartUuid).filterNotNull()
            uiThread.post { onValue(incidents) }
        } catch (e: ApiException) {
            uiThread.post { onError(e) }
        }
    }

    public override fun clone(): Any = super.clone()
}
