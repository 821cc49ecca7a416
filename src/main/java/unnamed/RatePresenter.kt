/*
 * Drives a rating screen: it loads a history cart by uuid, then fetches rating options for the
 * shopper and, once the shopper is rated, for the driver. Results reach the view as RateEvent
 * values plus LOADING, CONTENT or ERROR states. The model holds the cart, the worker being rated
 * and the last shopper and driver ratings. submitRating relies on rateWorker having already set
 * model.currentWorker. Load failures, and submit failures unless silent, show a message,
 * no-connection or empty screen, then set ERROR.
 */
package unnamed

import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.RatingBadge
import com.syvolix.client.domain.model.RatingOption
import com.syvolix.client.domain.model.Worker
import com.syvolix.client.domain.model.hasDriver
import com.syvolix.client.domain.model.hasShopper
import unnamed.RatePresenter.RateEvent.CartLoaded
import unnamed.RatePresenter.RateEvent.RateStateChanged
import unnamed.RatePresenter.RateEvent.ShowFiveStarPrompt
import unnamed.RatePresenter.RateEvent.ShowNoShopper
import unnamed.RatePresenter.RateEvent.WorkerRated

class RatePresenter constructor(
    private val getHistoryCart: CartLoader,
    private val getRatingOptions: GetRatingOptions,
    private val rateWorkers: RateWorkers,
    private val preferences: AppSettings2
) : BaseMvpPresenter<CartWorkerState, RatePresenter.RateView>() {


    public override fun onViewAttached(created: Boolean) {
        loadCart()
    }

    private fun loadCart() {
        view?.setState(ViewState2.LOADING)
        getHistoryCart.requestCart(
            model.cart.uuid, { cart: Cart ->
                model.cart = cart
                view?.send(CartLoaded(model.cart))
                // With no shopper nothing is rated; the view gets ShowNoShopper and ends in ERROR,
                // so a driver alone is never offered for rating.
                if (model.cart.hasShopper()) {
                    rateWorker(model.cart.shopper)
                } else {
                    view?.apply {
                        send(ShowNoShopper)
                        setState(ViewState2.ERROR)
                    }
                }
            }
        ) { throwable: Throwable ->
            when (throwable) {
                is OfflineException -> view?.showNoConnection()
                is BaseError -> throwable.message?.let { view?.message(it) }
                else -> view?.showEmpty()
            }
            view?.setState(ViewState2.ERROR)

        }
    }

    /**
     * Stores the worker as currentWorker before the async call, so a later submitRating applies to
     * this worker.
     */
    private fun rateWorker(worker: Worker) {
        model.currentWorker = worker
        getRatingOptions(model.cart.uuid, worker.id, { options ->
            val rating = if (worker.isRated) worker.rating else model.defaultRating
            view?.apply {
                // Each badge is copied with the type of the option that holds it, so badges keep
                // that type when passed on without their option.
                send(WorkerRated(worker.copy(rating = rating), options.map { points ->
                    points.copy(badges = points.badges.map { badge ->
                        badge.copy(type = points.type)
                    })
                }))
                send(RateStateChanged(RateState.UNRATED))
                setState(ViewState2.CONTENT)
            }
        }, { throwable ->
            when (throwable) {
                is BaseError -> throwable.message?.let {
                    view?.message(it)
                }
                else -> view?.showEmpty()
            }
            view?.setState(ViewState2.ERROR)
        })
    }

    /**
     * Only selected badges are sent, as their ids turned to strings. With silent true no LOADING
     * state is shown and both callbacks do nothing.
     */
    fun submitRating(rating: Int, list: List<RatingBadge>, note: String, silent: Boolean) {

        runUnless(silent) {
            view?.apply {
                setState(ViewState2.LOADING)
            }
        }

        // The rating goes to driverRating or shopperRating by the current worker, and the
        // five-star check below reads them.
        if (model.currentWorker.isDriver) {
            model.driverRating = rating
        } else {
            model.shopperRating = rating
        }

        rateWorkers(
            model.cart.uuid,
            model.currentWorker.id,
            rating,
            list.filter { it.selected }.map { it.id.toString() },
            note,
            {
                runUnless(silent) {
                    // After the shopper, the driver is rated next if the cart has one
                    if (!model.currentWorker.isDriver && model.cart.hasDriver()) {
                        rateWorker(model.cart.driver)
                    } else {
                        // Both stored ratings must equal 5: shopper 5 with driver 4 shows no
                        // prompt.
                        if (!preferences.marketId.isDifferentFromNull() && model.shopperRating == 5 && model.driverRating == 5) {
                            view?.send(ShowFiveStarPrompt)
                        }


                        view?.apply {
                            send(RateStateChanged(RateState.RATED))

                            this@RatePresenter.openSummary(this)
                        }
                    }
                }
            },
            { throwable ->
                runUnless(silent) {
                    when (throwable) {
                        is BaseError -> throwable.message?.let {
                            view?.message(it)
                        }
                        else -> view?.showEmpty()
                    }
                    view?.setState(ViewState2.ERROR)
                }
            })
        // A silent submit finishes the view right after starting the request, without waiting for
        // its result.
        if (silent) {
            view?.finish()
        }
    }

    /**
     * Only tracks an analytics event. A missing shopper or driver is replaced by an empty
     * Worker().
     */
    private fun openSummary(view: RateView) {
        with(view) {
            trackEvent(
                AnalyticsEvent.RateShopperEvent(
                    model.cart.company,
                    if (model.cart.hasShopper()) model.cart.shopper else Worker(),
                    if (model.cart.hasDriver()) model.cart.driver else Worker()
                )
            )
        }
    }

    /**
     * Sent through the view's Sink, one per step of the flow.
     */
    sealed class RateEvent {
        class CartLoaded(val cart: Cart) : RateEvent()
        class RateStateChanged(val rateState: RateState) : RateEvent()
        object ShowNoShopper : RateEvent()
        class WorkerRated(val worker: Worker, val ratingOptions: List<RatingOption>) : RateEvent()
        object ShowFiveStarPrompt : RateEvent()
    }

    interface RateView : BaseView, LoadingView, Finishable, Sink<RateEvent>, MessageSink,
        ErrorBaseView

    enum class RateState {
        UNRATED, RATED;
    }
}
