package unnamed

import com.syvolix.client.domain.model.IncidentPicture
import com.syvolix.client.domain.model.ProductIncident
import java.io.File

/** The incident screen's presenter under the name the DI module registers it. */
typealias IncidentPresenter = IncidentsProductPresenter

/**
 * Loads the incidents one product of a history cart can be reported with (GET v7/order/cart/productIncidents) and
 * uploads each picture taken for it (POST v7/order/history/cart/issueTickets/picture): the picture the server
 * answers, with the local path kept for showing it, joins the model's pictures; a failed upload adds nothing.
 */
class IncidentsProductPresenter(
    private val fetchIncidents: FetchProductIncidentsTask,
    private val executor: TaskExecutor,
    private val repository: ShopRepository,
    private val uiThread: UiThread
) : BaseMvpPresenter<CartItemIncident, IncidentsProductPresenter.View>() {

    override fun onLoad(first: Boolean) {
        view?.render(Event.Pictures(model.pictures))
        fetchIncidents.execute(model.cart.uuid, model.product.uuid,
            onSuccess = { view?.render(Event.Incidents(it)) },
            onError = { error -> view?.apply { if (error is BaseError) error.message?.let { message(it) } else showError() } })
    }

    fun addPicture(picture: IncidentPicture) {
        executor.execute(object : Task { override fun run() {
            val uploaded = runCatching { repository.uploadIncidentPictures(File(picture.path)).first() }
            uiThread.post {
                uploaded.onSuccess { model.pictures.add(0, it.copy(path = picture.path)) }
                view?.apply {
                    showLoadState(if (uploaded.isSuccess) ViewState2.CONTENT else ViewState2.ERROR)
                    uploaded.onFailure { error -> if (error is BaseError) error.message?.let { message(it) } else showError() }
                    render(Event.Pictures(model.pictures))
                }
            }
        } })
    }

    sealed class Event {
        class Pictures(val pictures: List<IncidentPicture>) : Event()
        class Incidents(val incidents: List<ProductIncident>) : Event()
    }

    interface View : BaseView {
        fun render(event: Event)
        fun showLoadState(state: ViewState2)
    }
}
