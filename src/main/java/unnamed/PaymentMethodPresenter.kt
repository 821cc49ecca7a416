package unnamed

import com.syvolix.client.domain.model.PaymentGateway
import com.syvolix.client.domain.model.PaymentMethod

/**
 * Drives the payment method screen: loads the session's gateway and main payment method (GET
 * v8/user/payments) and shows the gateway, then the saved card or the empty form. A screen
 * recreated from saved state shows what was loaded without asking again.
 */
class PaymentMethodPresenter(
    private val getPaymentMethod: PaymentLoader,
) : BaseMvpPresenter<PaymentParams, PaymentMethodPresenter.View>() {

    private var gateway = PaymentGateway.UNKNOWN
    private var paymentMethod = PaymentMethod()

    /** On a fresh start the load in [resume] shows the state; otherwise the last one shows again. */
    fun restore(firstStart: Boolean) {
        if (!firstStart) render()
    }

    fun resume() {
        view?.showState(LoadState.LOADING)
        getPaymentMethod.load({ gateway, method ->
            this.gateway = gateway
            paymentMethod = method
            render()
        }, { error ->
            view?.apply {
                (error as? BaseError)?.message?.let(::message) ?: showNetworkError()
                showState(LoadState.ERROR)
            }
        })
    }

    /** A card was saved through the gateway. */
    fun attachStripe() {
        view?.track(AnalyticsEvent.PaymentInfoEnteredEvent(model.customerId, paymentMethod))
    }

    /** The saved method was removed. */
    fun attachProcessOut() {
        view?.track(AnalyticsEvent.UnlinkPaymentEvent(model.customerId, paymentMethod))
    }

    private fun render() {
        view?.apply {
            render(PresenterState.GatewayLoaded(gateway))
            render(if (paymentMethod.isValid()) PresenterState.CardSelected(paymentMethod) else PresenterState.Empty)
            showState(LoadState.CONTENT)
        }
    }

    sealed class PresenterState {
        class CardSelected(val paymentMethod: PaymentMethod) : PresenterState()
        object Empty : PresenterState()
        class GatewayLoaded(val gateway: PaymentGateway) : PresenterState()
    }

    interface View : BaseView, ErrorBaseView, LoadingView {
        fun render(state: PresenterState)
    }
}
