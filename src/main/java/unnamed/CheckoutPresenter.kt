/*
 * Runs a checkout screen over a shared model: it loads the user, payment method and order into the
 * model and reports each to the attached view as a CheckoutEffect. The three loads start together
 * and each callback updates only its own field, so they may finish in any order. A valid coupon is
 * applied once the order arrives. Submitting runs a fixed chain of checks, then calls the checkout
 * use case and maps each failure to an effect, a message, a reload or leaving.
 */
package unnamed

import unnamed.ViewState2 as ViewState
import com.syvolix.client.domain.model.Address
import com.syvolix.client.domain.model.Order
import com.syvolix.client.domain.model.PaymentGateway
import com.syvolix.client.domain.model.PaymentMethod
import com.syvolix.client.domain.model.User
import com.syvolix.client.domain.model.hasDefaultAddress
import com.syvolix.client.domain.model.hasDeliveryAddress
import com.syvolix.client.domain.model.hasOrders
import com.syvolix.client.domain.model.hasSelectedTimeslot
import com.syvolix.client.domain.model.isStarted
import com.syvolix.client.domain.model.persist
import com.rennevio.chat.models.Client
import unnamed.AnalyticsEvent.CheckoutStartedEvent
import unnamed.AnalyticsEvent.CouponAppliedEvent
import unnamed.AnalyticsEvent.CouponDeniedEvent
import unnamed.AnalyticsEvent.OrderCompletedEvent
import unnamed.CheckoutPresenter.CheckoutAction.ConfirmAddress
import unnamed.CheckoutPresenter.CheckoutAction.ConfirmDelivery
import unnamed.CheckoutPresenter.CheckoutAction.Submit
import unnamed.CheckoutPresenter.CheckoutEffect.*

class CheckoutPresenter(
   private val getUser: UserFetchTask,
   private val getPaymentMethod: PaymentLoader,
   private val getOrder: OrderLoader,
   private val applyCoupon: OrderConfirmationTask,
   private val checkout: CheckoutUseCase,
   private val loginChat: LoginTask,

   private val preferences: AppSettings,
) : BaseMvpPresenter<PaymentDraft, CheckoutPresenter.CheckoutView>() {

   // Starts from the stored preferences; updateConfig replaces it.
   private var config = CheckoutConfig.from(preferences)

   // Shows LOADING, then starts all three loads; the order load later moves the view to CONTENT or
   // ERROR, and a failed user load also sets ERROR.
   fun reloadCheckout() {
      view?.setState(ViewState.LOADING)

      loadUser()
      loadPaymentMethods()
      // Read before loadOrder replaces model.order: when the current order is not valid, a
      // successful load also tracks a CheckoutStartedEvent.
      loadOrder(shouldOrderBeReloaded = !model.order.isValid)
   }

   /** Takes the settings the checkout runs with, before the order loads. */
   fun updateConfig(config: CheckoutConfig) {
      this.config = config
   }

   // With a default address the user goes to the contact form, otherwise to the address editor
   // with a blank Address; order details open only when the order has a delivery address.
   fun onAction(which: CheckoutAction) {
      when (which) {
         ConfirmAddress -> {
            if (model.user.hasDefaultAddress()) {
               view?.navigate { openContactForm(NavigationDestination.CHECKOUT) }
            } else {
               view?.navigate { openAddressEdit(model.order.uuid, Address(), NavigationDestination.CHECKOUT) }
            }
         }

         ConfirmDelivery -> {
            if (model.order.hasDeliveryAddress()) {
               view?.navigate { showOrderDetails(model.order) }
            } else {
               view?.send(MissingAddress)
            }
         }

         Submit -> validateOrder()
      }
   }

   // On success the returned order replaces the model's, the screen refreshes and a
   // CouponAppliedEvent is tracked; a PaymentDeclinedException shows its message and tracks a
   // CouponDeniedEvent. Any other failure type matches no branch, so the coupon stays in the
   // model.
   fun placeOrder() {
      applyCoupon.execute(model.order.uuid,
                          model.coupon.code,
                          { order, _ ->
                             model.order = order
                             refreshOrderState()
                             view?.let { sendOrderPlaced(it) }
                             // Cleared only after the event above has read model.coupon.
                             model.clearCoupon()
                          }, { t ->
            when (t) {
               is PaymentDeclinedException -> {
                  t.message?.let { view?.message(it) }
                  view?.let { sendOrderFailed(it, t.message ?: "") }
                  model.clearCoupon()
               }
            }
         })
   }

   // Sends the order's uuid and note; success tracks OrderCompletedEvent and then leaves the
   // screen.
   private fun submitOrder() {
      view?.setState(ViewState.LOADING)

      checkout.execute(model.order.uuid, model.order.note, {
         view?.let { sendOrderDetails(it) }
         leaveCheckout()
      }, { error ->
         view?.setState(ViewState.ERROR)
         // Branches are tried top to bottom, so a type listed above BaseError takes its own branch
         // even if it also extends BaseError.
         when (error) {
            is MessageException5 -> {
               view?.send(ServerError)
               reloadCheckout()
            }
            is MessageException8 -> {
               view?.send(UnknownError)
               reloadCheckout()
            }
            is MessageException3 -> {
               // Leaves the screen as on success, but without tracking OrderCompletedEvent.
               leaveCheckout()
            }
            is ThreeDSecureException -> {
               view?.send(ThreeDSecure(error.secret))
            }
            is PaymentFailureException -> {
               view?.send(PaymentResult(error.gateway, error.token, error.invoiceId))
            }
            is BaseError -> {
               error.message?.let { view?.message(it) }
            }
            else -> view?.showEmpty()
         }
      }
      )
   }

   // Does nothing without an attached view; navigation to the order home is requested before the
   // view is finished.
   private fun leaveCheckout() {
      view?.let {
         it.hideProgress()
         it.navigate { openOrderHome(model.order) }
         view?.finish()
      }
   }

   // Checks run in a fixed order and only the first failure is reported; for example, a complete
   // profile with no delivery address sends MissingAddress without checking the timeslot. An
   // incomplete profile is reported as MissingPayment.
   private fun validateOrder() {
      // Customer profile fields must be filled in before the order can be submitted
      val customerProfileComplete = with(InputValidator) {
         // `and` on Booleans evaluates every operand, so all three profile fields are checked even
         // after one fails.
         isValidName(preferences.name) and isValidCity(preferences.city) and preferences.userPhone.isNotEmpty()
      }
      when {
         !customerProfileComplete -> view?.send(MissingPayment)
         !model.order.hasDeliveryAddress() -> view?.send(MissingAddress)
         !model.order.hasSelectedTimeslot() -> view?.send(MissingTimeslot)
         !model.paymentMethod.isValid() -> view?.send(InvalidCart)
         else -> {
            submitOrder()
         }
      }
   }

   private fun refreshOrderState() {
      when {
         // The screen closes when the order is not started for the picked store or has no carts left.
         // `or` evaluates both sides.
         !model.order.isStarted(preferences.marketId) or model.order.carts.isEmpty() -> {
            view?.finish()
         }
         else -> {
            // Sends the order, then its total, then shows content; nothing is sent when no view is
            // attached.
            view?.let {
               it.send(OrderLoaded(model.order))
               it.send(TotalUpdated(model.order))
               it.setState(ViewState.CONTENT)
            }
         }
      }
   }

   // Both coupon events carry the stored postal code, the current coupon and the order's event
   // parameters, with an UNKNOWN source.
   private fun sendOrderPlaced(view: CheckoutView) = view.track(CouponAppliedEvent(postalCode = preferences.postalCode,
                                                                                   coupon = model.coupon,
                                                                                   eventParams = model.order.eventParams(),
                                                                                   source = NavigationDestination.UNKNOWN))

   private fun sendOrderDetails(view: CheckoutView) = view.track(OrderCompletedEvent(model.order))

   // Tracked by loadOrder when the order in the model was invalid before reloading.
   private fun sendOrderCancelled(view: CheckoutView) = view.track(CheckoutStartedEvent(model.order))

   private fun sendOrderFailed(view: CheckoutView, error: String) = view.track(CouponDeniedEvent(
          postalCode = preferences.postalCode,
          coupon = model.coupon,
          reason = error,
          eventParams = model.order.eventParams(),
          source = NavigationDestination.UNKNOWN))

   override fun onViewAttached(first: Boolean) {
      view?.setState(ViewState.EMPTY)
   }

   // On success the order replaces the model's and the screen refreshes; a coupon still valid in
   // the model is applied on every successful load.
   private fun loadOrder(shouldOrderBeReloaded: Boolean) {
      getOrder.load(null, { order ->
         model.order = order
         refreshOrderState()
         if (model.coupon.isValid()) {
            placeOrder()
         }
         if (shouldOrderBeReloaded) {
            view?.let { sendOrderCancelled(it) }
         }
      }, { error ->
         when (error) {
            is NoConnectionException -> view?.showNoConnection()
            is BaseError -> {
               error.message?.let { view?.message(it) }
            }
            else -> view?.showEmpty()
         }
         // ERROR is set after the specific feedback, for every failure type.
         view?.setState(ViewState.ERROR)
      })
   }

   private fun loadPaymentMethods() {
      getPaymentMethod.load({ _, paymentMethod ->
         model.paymentMethod = paymentMethod
         view?.send(PaymentMethodSelected(paymentMethod))
      })
   }

   private fun loadUser() {
      getUser.start(false, {
         model.user = it
         view?.send(UserLoaded(model.user))
      }, {
         view?.setState(ViewState.ERROR)
      })
   }

   // The user is written to preferences before the login check, so isLoggedIn reads preferences
   // with this user stored; chat login needs all three conditions.
   fun initChat(client: Client) {
      getUser.start(false, { user ->
         user.persist(preferences)
         if (preferences.isLoggedIn() and user.isValid() and user.hasOrders()) {
            loginChat.requestLogin(client, { DevLog.debug("Chat initialized") })
         }
      })
   }

   sealed class CheckoutAction {
      object Submit : CheckoutAction()
      object ConfirmAddress : CheckoutAction()
      object ConfirmDelivery : CheckoutAction()
   }

   // Signals sent through the view's Sink: objects carry no data, and classes carry what the view
   // needs to render or act.
   sealed class CheckoutEffect {
      object MissingAddress : CheckoutEffect()
      object MissingPayment : CheckoutEffect()
      object MissingTimeslot : CheckoutEffect()
      object InvalidCart : CheckoutEffect()
      object Dismissed : CheckoutEffect()
      object ServerError : CheckoutEffect()
      object UnknownError : CheckoutEffect()

      class ThreeDSecure(val secret: String) : CheckoutEffect()
      class UserLoaded(val user: User) : CheckoutEffect()
      class TotalUpdated(val order: Order) : CheckoutEffect()
      class OrderLoaded(val order: Order) : CheckoutEffect()
      class PaymentMethodSelected(val paymentMethod: PaymentMethod) : CheckoutEffect()
      class PaymentResult(val gateway: PaymentGateway, val token: String, val invoiceId: String) : CheckoutEffect()
   }

   interface CheckoutView : BaseView, Finishable, Sink<CheckoutEffect>, LoadingView, MessageView, ErrorBaseView, NavigationView {

      fun hideProgress()
   }
}
