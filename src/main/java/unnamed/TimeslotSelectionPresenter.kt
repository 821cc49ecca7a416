/*
 * Drives the timeslot screen. It loads the order, then that order's timeslots, and shows loading,
 * content, empty or error states. When the user picks a timeslot, it selects it and finishes the
 * screen. Use-case callbacks write into model and then update a view that may be null. Analytics
 * events read currentOrder and the stored timeslot list, so they reflect the last successful
 * loads.
 */
package unnamed

import unnamed.ViewState2 as ViewState
import com.syvolix.client.domain.model.Order
import com.syvolix.client.domain.model.Timeslot
import com.syvolix.client.domain.model.TimeslotInfo
import com.syvolix.client.domain.model.hasAnyCartAssigned

/**
 * Presenter for Timeslot selection screen.
 */
class TimeslotSelectionPresenter(
    val getOrderUseCase: GetOrderUseCase,
    val getTimeslotsUseCase: TimeslotLoader,
    val selectTimeslotUseCase: SelectTimeslotUseCase,
    val preferences: AppSettings
) : BaseMvpPresenter<OrderTimeslotState, TimeslotSelectionPresenter.TimeslotSelectionView>() {

    class TimeslotsContent(
        val timeslots: List<Timeslot>,
        val timeslotInfos: List<TimeslotInfo>,
        val updateCurrentList: Boolean = false
    )

    /** The screen's load and refresh: the order, then its timeslots. */
    override fun onLoad(first: Boolean) = loadOrder()

    fun loadOrder() {
        view?.setState(ViewState.LOADING)

        /**
         * Reads the uuid of the order currently in model; on success the fetched order replaces it
         * before timeslots are requested.
         */
        getOrderUseCase.execute(model.order.uuid, { order ->
            model.order = order
            loadTimeslots()
        }, { throwable ->
            when (throwable) {
                is BaseError -> throwable.message?.let { view?.message(it) }
                else -> view?.showNetworkError()
            }
            // Any failure of the order fetch ends in ERROR, and loadTimeslots is not called.
            view?.setState(ViewState.ERROR)
        })
    }

    fun loadTimeslots() {
        getTimeslotsUseCase.load(
            model.order.uuid,
            { timeslots, timeslotInfos ->
                this.model.timeslots.replaceAllItems(timeslots)
                this.model.timeslotInfos.replaceAllItems(timeslotInfos)
                // Either list being non-empty is enough for CONTENT; for example, no timeslots but
                // one timeslot info still shows the list.
                if (this.model.timeslots.isNotEmpty() || this.model.timeslotInfos.isNotEmpty()) {
                    view?.let {
                        it.setItems(
                            TimeslotsContent(
                                this.model.timeslots,
                                this.model.timeslotInfos
                            )
                        )
                        it.setState(ViewState.CONTENT)
                    }
                } else {
                    view?.setState(ViewState.EMPTY)
                }
                // The timeslot-list event is tracked on every successful load, including the EMPTY
                // case, with the timeslots just received.
                view?.let {
                    showTimeslotList(it, timeslots)
                }
            },
            { error ->
                when (error) {
                    is NoTimeslotsException -> {
                        // This case shows no message, and the state becomes EMPTY below instead of
                        // ERROR.
                        ThrowHelper.log(" do nothing, just show empty screen ")
                    }
                    is BaseError -> error.message?.let { view?.message(it) }
                    else -> view?.showNetworkError()
                }
                // NoTimeslotsException ends in EMPTY; every other error ends in ERROR after its
                // message or the network error is shown.
                view?.setState(if (error is NoTimeslotsException) ViewState.EMPTY else ViewState.ERROR)
            }
        )
    }

    fun selectTimeslot(timeslot: Timeslot) {
        // LOADING covers the selection call; the failure callback turns it into ERROR and the
        // third callback sets CONTENT.
        view?.setState(ViewState.LOADING)

        selectTimeslotUseCase.select(
            model.order.uuid,
            timeslot.id,
            {
                // Both analytics events are tracked before finish() is called; this callback does
                // not change the state itself.
                view?.let {
                    showTimeslotEntry(it)
                    showSelectedTimeslot(it, timeslot)
                    it.finish()
                }
            },
            { e ->
                when (e) {
                    is BaseError -> e.message?.let { view?.message(it) }
                    else -> view?.showNetworkError()
                }
                view?.setState(ViewState.ERROR)
            },
            {
                view?.setState(ViewState.CONTENT)
            })
    }

    interface TimeslotSelectionView : BaseView, LoadingView, ListView2<TimeslotsContent>, MessageSink, Finishable, ErrorBaseView

    override fun onViewAttached(first: Boolean) {
        // Gated by first, so the step-viewed event is tracked on the first attach only.
        runIf(first) {
            view?.let {
                showTimeslotDetails(it)
            }
        }
    }

    /**
     * Read from model on each access, so it follows the order replaced in loadOrder.
     */
    val currentOrder: Order get() = model.order

    fun showTimeslotEntry(view: TimeslotSelectionView) {
        // Orders without an assigned cart skip the step-completed event entirely.
        if (!currentOrder.hasAnyCartAssigned()) {
            return
        }
        view.trackEvent(
            AnalyticsEvent.CheckoutStepCompletedEvent(
                preferences.devEnvironment,
                CheckoutStep.TIMESLOT,
                EventParams.toCheckoutParams(currentOrder)
            )
        )
    }

    fun showTimeslotDetails(view: TimeslotSelectionView) {
        // Same cart check as showTimeslotEntry, here for the step-viewed event.
        if (!currentOrder.hasAnyCartAssigned()) {
            return
        }
        view.trackEvent(
            AnalyticsEvent.CheckoutStepViewedEvent(
                preferences.devEnvironment,
                CheckoutStep.TIMESLOT,
                EventParams.toCheckoutParams(currentOrder)
            )
        )
    }

    /**
     * Unlike the checkout-step events, this one is always tracked and passes the cart check as a
     * flag.
     */
    fun showTimeslotList(view: TimeslotSelectionView, timeslots: List<Timeslot>) {
        view.trackEvent(
            AnalyticsEvent.GetTimeslotsEvent(
                preferences.devEnvironment,
                timeslots,
                currentOrder.hasAnyCartAssigned(),
                EventParams.forTimeslotEvent(currentOrder)
            )
        )
    }

    fun showSelectedTimeslot(view: TimeslotSelectionView, timeslot: Timeslot) {
        // Sends the whole list stored by the last loadTimeslots along with the chosen timeslot.
        view.trackEvent(
            AnalyticsEvent.SetTimeslotEvent(
                preferences.devEnvironment,
                model.timeslots,
                timeslot,
                currentOrder.hasAnyCartAssigned(),
                EventParams.forTimeslotEvent(currentOrder)
            )
        )
    }

    /**
     * Restarts the full sequence: LOADING, then the order, then its timeslots.
     */
    fun reloadOrder() {
        loadOrder()
    }
}
