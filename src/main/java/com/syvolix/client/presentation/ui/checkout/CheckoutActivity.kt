/*
 * Runs the checkout screen. It sends row taps either to the presenter as actions or to router
 * screens, and it draws what the presenter reports. Presenter state arrives through renderState.
 * One-off effects arrive through handleEvent, which hands them to render. A ThreeDSecure effect
 * sends a secret to the Stripe-qualified processor, and a PaymentResult effect sends gateway
 * parameters to the ProcessOut-qualified processor. Both processors report back through a new
 * CheckoutCallback, whose success resubmits the order. While a payment runs, the pay button's
 * progress state is the signal that onResume and onBackPressed check.
 */
package com.syvolix.client.presentation.ui.checkout

import android.content.Intent
import android.os.Bundle

import com.syvolix.client.R
import com.syvolix.client.domain.model.Coupon
import com.syvolix.client.domain.model.Order
import com.syvolix.client.domain.model.PaymentGateway
import com.syvolix.client.domain.model.PaymentMethod
import com.syvolix.client.domain.model.ReplacementType
import com.syvolix.client.domain.model.Timeslot
import com.syvolix.client.domain.model.User
import com.syvolix.client.domain.model.getCartByCompanyId
import com.syvolix.client.domain.model.hasDeliveryAddress
import com.syvolix.client.domain.model.hasName
import com.syvolix.client.domain.model.hasSelectedTimeslot
import com.syvolix.client.domain.model.isFull
import com.syvolix.client.presentation.base.BaseActivity
import com.syvolix.client.presentation.components.DoubleItemView

import java.math.BigDecimal
import java.util.Locale

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

import unnamed.ActivityCheckoutBinding
import unnamed.CheckoutConfig
import unnamed.CheckoutPresenter
import unnamed.CheckoutPresenter.CheckoutAction
import unnamed.CheckoutPresenter.CheckoutEffect
import unnamed.CheckoutPresenter.CheckoutView
import unnamed.CouponManager
import unnamed.LoadState
import unnamed.Money
import unnamed.NavigationDestination
import unnamed.PaymentCallback
import unnamed.PaymentDraft
import unnamed.PaymentMethodHandler
import unnamed.PaymentProcessor
import unnamed.PaymentRequest
import unnamed.PhoneNumber
import unnamed.PhoneNumberFormatter
import unnamed.ProcessOutPaymentRequest
import unnamed.StripePaymentHandler
import unnamed.TimeslotFormatter
import unnamed.getColorRes
import unnamed.getStringRes
import unnamed.getStringResource
import unnamed.hide
import unnamed.isFree
import unnamed.show

class CheckoutActivity : BaseActivity(), CheckoutView {

    /**
     * The first access inflates the layout and also calls setContentView, so whichever code
     * touches binding first installs the view. In onCreate, that is setupToolbar at the latest.
     * NONE skips the lock that a synchronized lazy would take.
     */
    private val binding: ActivityCheckoutBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCheckoutBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val checkoutPresenter by inject<CheckoutPresenter>()
    /**
     * Both processors are looked up by qualifier and get this activity as a Koin parameter. Later
     * `as?` casts to handler interfaces mean that a processor which doesn't implement the handler
     * is skipped without error.
     */
    private val processOutRepository by inject<PaymentProcessor>(named("processout")) { parametersOf(this) }
    private val stripeRepository by inject<PaymentProcessor>(named("stripe")) { parametersOf(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is attached before any reload or action, with a draft seeded from the
        // coupon CouponManager currently holds.
        checkoutPresenter.attach(PaymentDraft(CouponManager.getCoupon()), this)

        setupToolbar()
        bindListeners()

        checkoutPresenter.reloadCheckout()
        CouponManager.saveCheckoutCoupon()

        (processOutRepository as? PaymentMethodHandler)?.handleAuthorizationResult(intent, CheckoutCallback())
    }

    override fun injectDependencies() {
        // Rebuilds the presenter's config from the current settings, so the presenter follows
        // whatever settings this activity holds when this runs.
        checkoutPresenter.updateConfig(CheckoutConfig.from(settings))
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.toolbar.inflateMenu(R.menu.menu_checkout)
        // The listener must return a Boolean. After opening the checkout menu option, it returns
        // whatever the superclass's onOptionsItemSelected returns for that item.
        binding.toolbar.setOnMenuItemClickListener {
            router.openMenuOption(NavigationDestination.CHECKOUT)
            super.onOptionsItemSelected(it)
        }
    }

    private fun bindListeners() {
        with(binding) {
            // Each handler reads the presenter's order at tap time through presenterOrder, not
            // when the listener is bound, so routes always get the latest model.
            actionContactInfo.setOnClickListener {
                router.openOrderTracking(presenterOrder(), NavigationDestination.CHECKOUT)
            }
            actionAddress.setOnClickListener {
                checkoutPresenter.onAction(CheckoutAction.ConfirmAddress)
            }
            actionTimeslot.setOnClickListener {
                checkoutPresenter.onAction(CheckoutAction.ConfirmDelivery)
            }
            actionPayment.setOnClickListener {
                router.openPaymentMethods(presenterOrder(), NavigationDestination.CHECKOUT)
            }
            actionReplacement.setOnClickListener {
                router.showOrderNote(presenterOrder())
            }
            actionDiscount.setOnClickListener {
                router.showOrderCoupon(presenterOrder())
            }
            // Submitting goes through the presenter. The presenter reports missing address,
            // payment or timeslot back as effects handled in render.
            actionPay.setOnActionClickListener { checkoutPresenter.onAction(CheckoutAction.Submit) }
        }
    }

    private fun presenterOrder() = checkoutPresenter.model.order

    override fun onResume() {
        super.onResume()
        // If the pay button is still spinning when the screen returns to the foreground, the
        // checkout is reloaded so the screen shows the presenter's current data.
        if (binding.actionPay.isProgressVisible()) {
            checkoutPresenter.reloadCheckout()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every request code except 4001 goes to the Stripe handler. The loading state is shown
        // first, so the rows stay disabled until the callback settles. super still runs for every
        // code, 4001 included.
        if (requestCode != 4001) {
            (stripeRepository as? StripePaymentHandler)?.let {
                showState(LoadState.LOADING)
                it.handlePaymentResult(requestCode, data, CheckoutCallback())
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun renderState(state: LoadState) {
        // EMPTY hides the content and the pay button. LOADING disables every row and spins the pay
        // button but leaves the content visible. Every other state, including ERROR set by
        // CheckoutCallback, re-enables the rows. The coupon menu item is looked up with `?.` so
        // that a menu without that item is skipped.
        when (state) {
            LoadState.EMPTY -> {
                with(binding) {
                    toolbar.menu.findItem(R.id.actionCoupon)?.isVisible = false
                    content.hide()
                    actionPay.hide()
                }
            }
            LoadState.LOADING -> {
                with(binding) {
                    toolbar.menu.findItem(R.id.actionCoupon)?.isVisible = false
                    actionContactInfo.isEnabled = false
                    actionAddress.isEnabled = false
                    actionTimeslot.isEnabled = false
                    actionPayment.isEnabled = false
                    actionReplacement.isEnabled = false
                    actionDiscount.isEnabled = false
                    actionPay.showProgressState()
                    actionPay.show()
                }
            }
            else -> {
                with(binding) {
                    toolbar.menu.findItem(R.id.actionCoupon)?.isVisible = true
                    actionContactInfo.isEnabled = true
                    actionAddress.isEnabled = true
                    actionTimeslot.isEnabled = true
                    actionPayment.isEnabled = true
                    actionReplacement.isEnabled = true
                    actionDiscount.isEnabled = true
                    content.show()
                    actionPay.showIdleState()
                    actionPay.show()
                }
            }
        }
    }

    fun render(type: CheckoutEffect) {
        when (type) {
            is CheckoutEffect.OrderLoaded -> {
                // The pay label is the checkout_pay format string filled with the order total's
                // formatted text.
                binding.actionPay.setText(getStringResource(R.string.checkout_pay).format(type.order.totalPrice.format()))
            }
            CheckoutEffect.MissingAddress -> {
                showMessageRes(R.string.checkout_error_missing_address)
            }
            CheckoutEffect.MissingPayment -> {
                showMessageRes(R.string.checkout_error_missing_payment)
            }
            CheckoutEffect.MissingTimeslot -> {
                showMessageRes(R.string.checkout_error_missing_timeslot)
            }
            CheckoutEffect.InvalidCart -> {
                showMessageRes(R.string.checkout_error_invalid_cart)
            }
            CheckoutEffect.ServerError -> {
                showMessageRes(R.string.checkout_error_server)
            }
            CheckoutEffect.UnknownError -> {
                showMessageRes(R.string.checkout_error_unknown)
            }
            CheckoutEffect.Dismissed -> {
                showErrorDialog()
            }
            is CheckoutEffect.ThreeDSecure -> {
                // Loading is shown before the handler starts, which disables the rows and turns on
                // the pay spinner that onBackPressed and onResume react to.
                showState(LoadState.LOADING)
                (stripeRepository as? StripePaymentHandler)?.processPayment(
                    PaymentRequest(type.secret),
                    CheckoutCallback()
                )
            }
            is CheckoutEffect.PaymentResult -> {
                showState(LoadState.LOADING)
                (processOutRepository as? PaymentMethodHandler)?.handleGatewayParams(
                    ProcessOutPaymentRequest(
                        type.gateway,
                        type.token,
                        type.invoiceId
                    ), CheckoutCallback()
                )
            }
            is CheckoutEffect.TotalUpdated -> {
                // A total update redraws every order-derived row. The replacement choice is read
                // from the cart matching settings.marketId, while the free-text note comes from
                // the order itself.
                setupDelivery(type.order)
                setupTimeslot(type.order)
                setupReplacement(
                    type.order.note,
                    replacementText(type.order.getCartByCompanyId(settings.marketId).replacement)
                )
                setupCoupon(type.order)
                setupPriceSummary(type.order)
                setupPriceInfo(type.order)
            }
            is CheckoutEffect.PaymentMethodSelected -> {
                setupPaymentMethod(type.paymentMethod)
            }
            is CheckoutEffect.UserLoaded -> {
                setupContact(type.user)
            }
        }
    }

    private fun setupDelivery(order: Order) {
        val hasDeliveryAddress = order.hasDeliveryAddress()
        // The address counts as a list of options, so with no address the subtitle reads "choose"
        // rather than "required".
        binding.actionAddress.setupInfoItem(hasDeliveryAddress, true, order.deliveryAddress.fullAddress, R.string.checkout_address_empty)
    }

    private fun setupContact(user: User) {
        val hasName = user.hasName()
        val phone = PhoneNumberFormatter.formatAsYouType(PhoneNumber("", user.phone))
        // Only the name decides whether data is shown. A user with a name but a blank phone still
        // gets the combined "name - phone" title.
        binding.actionContactInfo.setupInfoItem(hasName, false, "${user.name} - $phone", R.string.contact_info_add)
    }

    private fun setupCoupon(order: Order) {
        // Only the first coupon is checked. With no coupons, a default Coupon() is tested instead,
        // so its isValid decides between applied and add.
        val coupon = order.coupons.firstOrNull() ?: Coupon()
        binding.actionDiscount.setText(
            getStringResource(
                if (coupon.isValid()) R.string.coupon_applied else R.string.coupon_add
            )
        )
    }

    private fun setupPriceSummary(order: Order) {
        binding.priceSummary.setup(order)
        binding.priceSummary.show()
    }

    private fun setupPriceInfo(order: Order) {
        with(binding.priceInfo) {
            // A fixed amount of 0.79 is wrapped as Money in the order's currency, formatted, and
            // placed into the price-info string.
            text = getStringRes(R.string.checkout_price_info).format(Money(BigDecimal.valueOf(0.79), order.currency).format())
            show()
        }
    }

    private fun setupTimeslot(order: Order) {
        // The timeslot is formatted before hasTimeslot is checked, so the formatter also receives
        // the selected timeslot when there is none.
        val hasTimeslot = order.hasSelectedTimeslot()
        val timesSlot = TimeslotFormatter.formatTimeslotFullDate(this, order.selectedTimeslot)

        with(binding.actionTimeslot) {
            if (hasTimeslot) {
                setTitleText(timesSlot)
                with(order.selectedTimeslot) {
                    // The chip checks run in priority order: full, then free fee, then SUPERFAST
                    // or EXPRESS, then PROMO, else no chip. For example, a full slot with a free
                    // fee shows the lock chip, because isFull is tested first.
                    when {
                        isFull() -> {
                            // The lock chip shows the timeslot's own text instead of a fixed
                            // string resource.
                            showChipView(
                                R.drawable.ic_lock,
                                R.drawable.bg_rounded_chip_disabled,
                                R.color.text_light,
                                text
                            )
                        }
                        deliveryFee.isFree() -> {
                            showChipView(
                                R.drawable.ic_delivery_free,
                                R.drawable.bg_rounded_chip_highlight,
                                R.color.text_highlight,
                                getStringRes(R.string.timeslot_chip_free)
                            )
                        }
                        type == Timeslot.TimeslotType.SUPERFAST || type == Timeslot.TimeslotType.EXPRESS -> {
                            showChipView(
                                R.drawable.ic_delivery_fast,
                                R.drawable.bg_rounded_chip_warning,
                                R.color.text_warning,
                                getStringRes(R.string.timeslot_chip_express)
                            )
                        }
                        type == Timeslot.TimeslotType.PROMO -> {
                            showChipView(
                                R.drawable.ic_delivery_free,
                                R.drawable.bg_rounded_chip_highlight,
                                R.color.text_highlight,
                                getStringRes(R.string.timeslot_chip_promo)
                            )
                        }
                        else -> {
                            hideChipView()
                        }
                    }
                }
            } else {
                setTitleText(R.string.checkout_timeslot_empty)
            }
            // The subtitle and its color follow only hasTimeslot: light "change" when a slot is
            // set, brand-colored "choose" when not.
            setSubtitleText(if (hasTimeslot) R.string.info_item_change else R.string.info_item_choose)
            setSubtitleColor(
                getColorRes(
                    if (hasTimeslot) R.color.text_light else R.color.text_brand
                )
            )
            show()
        }
    }

    private fun replacementText(replacementType: ReplacementType): String {
        return getStringResource(
            when (replacementType) {
                ReplacementType.NOTHING -> R.string.checkout_replacement_nothing
                ReplacementType.CALL -> R.string.checkout_replacement_call
                ReplacementType.SHOPPER -> R.string.checkout_replacement_shopper
            }
        )
    }

    private fun setupReplacement(replacementNote: String, replacementText: String) {
        with(binding.actionReplacement) {
            // The title is the replacement label, a colon and the chosen option. An empty note is
            // replaced by a brand-colored placeholder.
            setTitleText(getStringRes(R.string.checkout_replacement) + ": $replacementText")
            setSubtitleText(
                if (replacementNote.isEmpty()) getStringRes(R.string.checkout_replacement_note_empty)
                else replacementNote
            )
            setSubtitleColor(
                getColorRes(
                    if (replacementNote.isEmpty()) R.color.text_brand else R.color.text_light
                )
            )
            show()
        }
    }

    private fun setupPaymentMethod(paymentMethod: PaymentMethod) {
        val hasPaymentMethod = paymentMethod.isValid()
        // PayPal gets its own icon. Every other gateway gets the card icon.
        val icon = when (paymentMethod.gateway) {
            PaymentGateway.PROCESSOUT_PAYPAL -> R.drawable.ic_paypal
            else -> R.drawable.ic_credit_card_brand
        }
        val titleText = if (paymentMethod.gateway == PaymentGateway.PROCESSOUT_PAYPAL) {
            getStringResource(R.string.paypal) + " " + paymentMethod.lastFour
        } else {
            // For example, method "visa" with lastFour "4242" gives "VISA •••• •••• •••• 4242".
            // The title is built even when invalid, but setupInfoItem then shows the placeholder
            // instead.
            paymentMethod.method.uppercase(Locale.getDefault()) + " •••• •••• •••• " + paymentMethod.lastFour
        }
        binding.actionPayment.setIcon(icon)
        binding.actionPayment.setupInfoItem(hasPaymentMethod, false, titleText, R.string.checkout_payment_empty)
    }

    // Shows the given text when data is present, otherwise the placeholder string resource.
    private fun DoubleItemView.setupInfoItem(
        hasData: Boolean,
        listOfOptions: Boolean,
        whenData: String,
        whenNoDataResId: Int
    ) {
        setTitleText(if (hasData) whenData else getStringRes(whenNoDataResId))
        // The subtitle has three outcomes: data present gives "change", no data on a
        // list-of-options row gives "choose", and no data otherwise gives "required". So a contact
        // without a name reads "required".
        setSubtitleText(
            if (hasData) R.string.info_item_change
            else if (listOfOptions) R.string.info_item_choose
            else R.string.info_item_required
        )
        setSubtitleColor(
            getColorRes(
                if (hasData) R.color.text_light
                else R.color.text_brand
            )
        )
        show()
    }

    override fun onBackPressed() {
        // Leaving is blocked while the pay button shows progress, so a payment in flight can't be
        // abandoned by a back press.
        if (binding.actionPay.isShowingProgress()) {
            showMessageRes(R.string.checkout_payment_in_progress)
        } else {
            super.onBackPressed()
        }
    }

    override fun handleEvent(e: Any) {
        // Every event is cast to CheckoutEffect, so the presenter is expected to emit only that
        // type here.
        render(e as CheckoutEffect)
    }

    /**
     * Stops the pay spinner without changing which rows are enabled.
     */
    override fun hideProgress() = binding.actionPay.showIdleState()

    /**
     * A new callback is created for each payment call. Being an inner class, it reaches the
     * activity's presenter and messaging helpers.
     */
    inner class CheckoutCallback : PaymentCallback {
        override fun onError(error: String) {
            // The error text is shown first. The ERROR state then re-enables the rows through
            // renderState's default branch.
            message(error)
            showState(LoadState.ERROR)
        }

        override fun onCancel() {
            // A cancel is reported as a network error and also ends in ERROR, which re-enables the
            // rows.
            showNetworkError()
            showState(LoadState.ERROR)
        }

        override fun onSuccess() {
            // After a processor finishes, the order is submitted again through the presenter,
            // which decides the next step.
            checkoutPresenter.onAction(CheckoutAction.Submit)
        }
    }

}
