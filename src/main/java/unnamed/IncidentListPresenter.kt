/*
 * Fetches the incidents for the model's order when the screen loads and turns them into a list
 * grouped by day. The view state goes to LOADING first, then to CONTENT on success or ERROR on
 * failure. Every view call is null-safe, so results that arrive while no view is attached only
 * update the model.
 */
package unnamed

import unnamed.ViewState2 as ViewState
import com.syvolix.client.domain.model.Incident

class IncidentListPresenter(
    private val getIncidents: GetIncidentsUseCase
) : BaseMvpPresenter<IncidentListModel, IncidentListPresenter.IncidentListView>() {

    override fun onLoad(screenShow: Boolean) {
        loadIncidents()
    }

    private fun loadIncidents() {
        view?.setState(ViewState.LOADING)

        getIncidents.execute(
            model.order.uuid,
            onValue = {
                model.incidents = it
                buildItems(it)
                view?.setState(ViewState.CONTENT)
            },
            onError = {
                when (it) {
                    is BaseError -> {
                        // A BaseError with a null message shows nothing beyond the ERROR state;
                        // any other throwable gets the generic showError.
                        it.message?.let { message -> view?.message(message) }
                    }
                    else -> view?.showError()
                }
                view?.setState(ViewState.ERROR)
            }
        )
    }

    private fun buildItems(incidents: List<Incident>) {
        // The list is newest first, and a header goes in whenever an incident's day differs from
        // the last header's day. For example, two incidents on day A and one on day B give Header
        // A, A1, A2, Header B, B1, unless day A matches the initial ZonedTimestamp(), in which
        // case A gets no header.
        var last = ZonedTimestamp()
        model.items = incidents
            .sortedByDescending { it.dateCreated.millis }
            .map {
                if (last isSameDayAs it.dateCreated) {
                    listOf(IncidentListItem.IncidentWrapper(it))
                } else {
                    last = it.dateCreated
                    listOf(
                        IncidentListItem.HeaderIncidentsWrapper(last),
                        IncidentListItem.IncidentWrapper(it)
                    )
                }
            }
            .flatten()

        view?.setItems(IncidentListItems(model.items))
    }

    class IncidentListItems(
        val items: List<IncidentListItem>
    )

    interface IncidentListView : BaseView, LoadingView, ListView2<IncidentListItems>, MessageSink
}
