package unnamed

import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Incident

/** The refund screen's state: the history cart the incident was filed for. */
class AutoRefundModel(val order: Cart) : BaseModel<Cart>()

/**
 * Sends the refund chosen for an incident (wallet or card) with the cart's products reported; an incident not filed
 * yet (id -1) is filed with them, and closes the screen once the server took it; a refusal
 * shows the server's message and leaves the screen open.
 */
class AutoRefundPresenter(
    private val executor: TaskExecutor,
    private val repository: ShopRepository,
    private val uiThread: UiThread
) : BaseMvpPresenter<AutoRefundModel, AutoRefundPresenter.AutoRefundView>() {

    fun refund(refundType: Incident.RefundType, incidentId: Int) {
        view?.setState(ViewState2.LOADING)
        val cartUuid = model.order.uuid
        executor.execute(object : Task { override fun run() {
            val products = model.order.products.filter { it.hasIncidents }
            val error = runCatching {
                if (incidentId == -1) repository.createRefundIncident(cartUuid, refundType, products)
                else repository.createProductIncident(incidentId, cartUuid, refundType, products)
            }.exceptionOrNull()
            uiThread.post {
                when (error) {
                    null -> view?.apply { setState(ViewState2.CONTENT); finish() }
                    is BaseError -> view?.apply { error.message?.let { message(it) }; setState(ViewState2.ERROR) }
                    else -> view?.apply { showError(); setState(ViewState2.ERROR) }
                }
            }
        } })
    }

    interface AutoRefundView : BaseView, LoadingView, Finishable, MessageSink
}

/** The DI module's name for the refund screen's presenter. */
typealias CartPresenter4 = AutoRefundPresenter
