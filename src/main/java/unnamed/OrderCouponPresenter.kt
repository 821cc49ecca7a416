package unnamed

import com.syvolix.client.domain.model.Coupon
import com.syvolix.client.domain.model.isCodeValid
import unnamed.AnalyticsEvent.CouponAppliedEvent as CouponApplied
import unnamed.AnalyticsEvent.CouponDeniedEvent

/** What the coupon screen shows: the field cleared, a refused code, a closing message, or a coupon with its message. */
sealed class OrderCouponEvent {
    object Cleared : OrderCouponEvent()
    object Invalid : OrderCouponEvent()
    class Error(val message: String) : OrderCouponEvent()
    class Prefilled(val coupon: String, val message: String) : OrderCouponEvent()
}

interface OrderCouponView : BaseView, ErrorBaseView {
    fun onViewStateChanged(state: ViewState2)
    fun send(type: OrderCouponEvent)
}

/**
 * Drives the order coupon screen: shows the order's coupon, applies a typed code to the order
 * through [OrderConfirmationTask]. An applied code shows with the server's message; a refusal
 * shows the server's message and closes the screen; a blank code is invalid without a request.
 */
class OrderCouponPresenter(
    private val applyCoupon: OrderConfirmationTask,
    private val preferences: AppSettings,
) : BaseMvpPresenter<CouponAppliedEvent, OrderCouponView>() {

    override fun start(first: Boolean) {
        val coupon = model.coupon
        view?.send(if (first && coupon.isCodeValid()) OrderCouponEvent.Prefilled(coupon.code, coupon.message) else OrderCouponEvent.Cleared)
    }

    fun applyCoupon(code: String) {
        if (code.isBlank()) return view?.send(OrderCouponEvent.Invalid) ?: Unit
        view?.onViewStateChanged(ViewState2.LOADING)
        applyCoupon.execute(model.orderUuid, code.trim(), { order, message ->
            model.coupon = order.firstCoupon
            view?.apply {
                onViewStateChanged(ViewState2.CONTENT)
                track(CouponApplied(preferences.postalCode, model.coupon, model.couponEventParams, NavigationDestination.CHECKOUT))
                send(OrderCouponEvent.Prefilled(model.coupon.code, message))
            }
        }, { error ->
            view?.apply {
                onViewStateChanged(ViewState2.ERROR)
                track(CouponDeniedEvent(preferences.postalCode, Coupon(code = code), error.message.orEmpty(), model.couponEventParams, NavigationDestination.CHECKOUT))
                send(if (error is BaseError) OrderCouponEvent.Error(error.message.orEmpty()) else OrderCouponEvent.Invalid)
            }
        })
    }
}
