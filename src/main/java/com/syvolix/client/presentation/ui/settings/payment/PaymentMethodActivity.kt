/*
 * Shows and edits the customer's saved payment method. PaymentMethodPresenter is attached in
 * onCreate with the customer id and amount, and it drives the screen through render. A
 * GatewayLoaded state chooses which PaymentProcessor, the Stripe one or the ProcessOut one,
 * becomes the active processor. The save and secondary buttons send their work to that processor
 * and pass a PaymentResultListener, or one of its subclasses, to report back. On success, each
 * listener calls the presenter's resume and may then attach a gateway. Results can come back
 * through the launching intent in onCreate and through onActivityResult.
 */
package com.syvolix.client.presentation.ui.settings.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import com.syvolix.client.R
import com.syvolix.client.domain.model.CreditCard
import com.syvolix.client.domain.model.PaymentGateway
import com.syvolix.client.presentation.base.BaseActivity
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import unnamed.PaymentCallback
import unnamed.PaymentMethod2
import unnamed.PaymentProcessor
import unnamed.StripePaymentHandler
import unnamed.PaymentMethodHandler
import unnamed.PaymentMethodPresenter
import unnamed.PaymentMethodPresenter.PresenterState
import unnamed.ScreenRoute
import unnamed.LoadState
import unnamed.PaymentArgs
import unnamed.PaymentParams
import unnamed.getStringResource
import unnamed.getDrawableOrNull
import unnamed.loadDrawable
import unnamed.show
import unnamed.hide
import unnamed.invisible
import unnamed.showMessage
import unnamed.toStr
import unnamed.toSafeInt
import unnamed.ProgressBarFactory
import unnamed.PaymentMethodBinding
import java.util.Locale

class PaymentMethodActivity : BaseActivity(), PaymentMethodPresenter.View {

    /**
     * The first read inflates the layout and calls setContentView as a side effect, so the screen
     * has no layout until something reads binding.
     */
    private val binding: PaymentMethodBinding by lazy(LazyThreadSafetyMode.NONE) {
        PaymentMethodBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private val args: PaymentArgs by lazy {
        PaymentArgs.fromIntent(intent)
    }

    private val paymentPresenter: PaymentMethodPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    /**
     * Active processor, set only by a GatewayLoaded render. It is null before that and after an
     * UNKNOWN gateway, and in that case the save and secondary actions show an error instead.
     */
    private var presenter: PaymentProcessor? = null

    /**
     * Both processors are resolved from Koin by qualifier, with this activity as a parameter, and
     * each is created once, on first use. onActivityResult uses this one whatever gateway is
     * loaded.
     */
    private val stripePresenter: PaymentProcessor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get(named("stripe")) { parametersOf(this@PaymentMethodActivity) }
    }
    private val processOutPresenter: PaymentProcessor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get(named("processout")) { parametersOf(this@PaymentMethodActivity) }
    }

    /**
     * Added to the toolbar in setupToolbar and toggled by showState.
     */
    val progress: ProgressBar by lazy { ProgressBarFactory.createProgressBar(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Attach comes first so that the presenter has its parameters and view before restore and
        // resume run.
        paymentPresenter.attach(PaymentParams(args.customerId, args.amount), this)

        setupToolbar()

        bindListeners()

        showState(LoadState.LOADING)

        // onCreate runs this on every creation. If the ProcessOut processor also implements
        // PaymentMethodHandler, the launching intent is passed to it so a token result carried by
        // the intent is handled. Its success goes through CardSavedListener.
        processOutPresenter.let { presenter -> if (presenter is PaymentMethodHandler) presenter.handleTokenCreationResult(intent, CardSavedListener()) }

        // The argument is true only on a fresh start, when there is no saved state.
        paymentPresenter.restore(savedInstanceState == null)
    }

    override fun onResume() {
        super.onResume()
        // This runs each time the screen comes to the foreground, and the listeners call it again
        // after a success to reload.
        paymentPresenter.resume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Loading is shown for every returned result, whatever the request code. Only a listener
        // callback or a later presenter call ends it.
        showState(LoadState.LOADING)

        stripePresenter.let { presenter ->
            (presenter as? StripePaymentHandler)?.handleSetupResult(requestCode, data, CardSavedListener())
        }
    }

    fun setupToolbar() {
        binding.run {
            toolbar.run {
                setNavigationOnClickListener {
                    onNavigateClick(binding)
                }

                addView(progress)
            }
        }
    }

    private fun bindListeners() {
        binding.run {
            navigateButton.setOnClickListener {
                onSecondaryClick()
            }

            saveButton.setOnClickListener {
                onSaveCardClick(binding)
            }
        }
    }

    /**
     * Hides the soft keyboard using the toolbar's window token.
     */
    private fun Toolbar.hideKeyboard() {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    private fun onSaveCardClick(binding: PaymentMethodBinding) {
        binding.toolbar.hideKeyboard()

        // A missing text is not treated as empty, only a blank one
        if (this.binding.holderNameField.text?.trim()?.isEmpty() == true) {
            // For example, a name of three spaces trims to empty, so the field shows the error and
            // card validation is skipped.
            this.binding.holderNameLayout.error = getStringResource(R.string.empty_text)
            return
        }

        // Clears any earlier name error once the name passes.
        this.binding.holderNameLayout.error = null

        if (this.binding.cardForm.validateAllFields().not()) {
            return
        }

        // If the params, their map or the "card" entry is missing, the method returns silently and
        // loading is never shown.
        val cardParams = this.binding.cardForm.cardParams?.toParamMap()?.get("card") as? Map<*, *>
            ?: return

        // Loading starts only after every check passes. The card is built from the trimmed holder
        // name, the number and CVC as strings, and the expiry month and year converted with
        // toSafeInt.
        showState(LoadState.LOADING)

        // If no processor is set, the callback never runs; the error message is shown and loading ends.
        presenter?.processPayment(PaymentMethod2.CreditCardMethod(
                CreditCard(
                        binding.holderNameField.text?.trim()?.toString().orEmpty(),
                        cardParams["number"]?.toString().orEmpty(),
                        cardParams["exp_month"]?.toStr().toSafeInt(),
                        cardParams["exp_year"]?.toStr().toSafeInt(),
                        cardParams["cvc"]?.toString().orEmpty()
                )
        ), PaymentResultListener())
                ?: run {
                    showError()
                    showState(LoadState.ERROR)
                }
    }

    /**
     * Registers CardUpdatedListener with the active processor. On success it reloads and then
     * attaches ProcessOut.
     */
    private fun onSecondaryClick() {
        showState(LoadState.LOADING)

        presenter?.registerCallback(CardUpdatedListener()) ?: run {
            showError()
            showState(LoadState.ERROR)
        }
    }

    /**
     * Clears the holder name and card form before the activity closes.
     */
    private fun onNavigateClick(binding: PaymentMethodBinding) {
        binding.run {
            holderNameField.text?.clear()
            cardForm.clear()
        }

        finish()
    }

    override fun render(state: PresenterState) = binding.run {
        when (state) {
            is PresenterState.CardSelected -> {
                // A selected card clears any typed card data and switches the frame to its first
                // child.
                holderNameField.text?.clear()

                cardForm.clear()

                stateFrame.showFirst()
                stateFrame.show()

                // For PayPal the PayPal pattern is used. Other gateways use the method name,
                // uppercased in the default locale, so "visa" with last four "4242" fills the type
                // pattern with "VISA" and "4242".
                when (state.paymentMethod.gateway) {
                    PaymentGateway.PROCESSOUT_PAYPAL -> {
                        methodText.text = getStringResource(R.string.payment_method_paypal_pattern).format(
                                getStringResource(R.string.paypal),
                                state.paymentMethod.lastFour)
                        methodIcon.setImageDrawable(getDrawableOrNull(R.drawable.ic_paypal))
                    }
                    else -> {
                        methodText.text = getStringResource(R.string.payment_method_type_pattern).format(
                                state.paymentMethod.method.uppercase(Locale.getDefault()),
                                state.paymentMethod.lastFour)
                        methodIcon.setImageDrawable(getDrawableOrNull(R.drawable.ic_credit_card))
                    }
                }

                actionLayout.hide()

                // The selection screen opens each time CardSelected is rendered, carrying the
                // method from the launch arguments and the selected method.
                openScreen(ScreenRoute.PaymentMethodSelection(args.method, state.paymentMethod))
            }
            PresenterState.Empty -> {
                // With no saved method, the frame shows its second child and the action layout is
                // shown.
                stateFrame.showSecond()
                stateFrame.show()

                actionLayout.show()
            }
            is PresenterState.GatewayLoaded -> {
                // The secured text is formatted for every gateway, including UNKNOWN, where it is
                // then made invisible.
                paymentSafeText.text = getStringResource(R.string.payment_method_secured).format(SECURITY_PERCENT)
                when (state.gateway) {
                    PaymentGateway.UNKNOWN -> {
                        // Dropping the processor makes the save and secondary actions show an
                        // error. invisible keeps the views' layout space.
                        presenter = null

                        paymentSafeText.invisible()
                        paymentSafeView.invisible()
                    }
                    PaymentGateway.STRIPE,
                    PaymentGateway.STRIPE_INTENTS -> {
                        // Both Stripe variants share the one Stripe processor and show the Stripe
                        // icon.
                        presenter = stripePresenter

                        paymentSafeText.show()
                        paymentSafeView.setImageDrawable(paymentSafeView.loadDrawable(R.drawable.ic_stripe))
                        paymentSafeView.show()
                    }
                    PaymentGateway.PROCESSOUT,
                    PaymentGateway.PROCESSOUT_PAYPAL -> {
                        // The ProcessOut branch shows the image view without setting a drawable,
                        // so it keeps whatever drawable it already has.
                        presenter = processOutPresenter

                        paymentSafeText.show()
                        paymentSafeView.show()
                    }
                }
            }
        }
    }

    /**
     * LOADING shows the progress bar and starts the save button. Any other state stops both and
     * hides the action layout while the frame's second child is current, showing it otherwise.
     */
    override fun showState(state: LoadState) = binding.run {
        when (state) {
            LoadState.LOADING -> {
                progress.show()
                saveButton.start()
            }
            else -> {
                progress.hide()

                if (stateFrame.currentState.isSecond) {
                    actionLayout.hide()
                } else {
                    actionLayout.show()
                }

                saveButton.stop()
            }
        }
    }

    override fun showError() {
        showMessage(getStringResource(R.string.error_update_try_again))
    }

    /**
     * Open so that subclasses can add a step after success. Both error paths end loading with
     * LoadState.ERROR after showing a message.
     */
    open inner class PaymentResultListener : PaymentCallback {
        override fun onSuccess() {
            paymentPresenter.resume()
        }
        override fun onError(message: String) {
            // The qualified call reaches the activity's message rather than a member of the
            // listener.
            this@PaymentMethodActivity.message(message)
            showState(LoadState.ERROR)
        }
        override fun onNetworkError() {
            showNetworkError()
            showState(LoadState.ERROR)
        }
    }

    /**
     * Used both for the ProcessOut intent result in onCreate and for the Stripe setup result.
     * After the reload it calls attachStripe.
     */
    inner class CardSavedListener : PaymentResultListener() {
        override fun onSuccess() {
            super.onSuccess()

            paymentPresenter.attachStripe()
        }
    }

    /**
     * Used by the secondary action. After the reload it calls attachProcessOut.
     */
    inner class CardUpdatedListener : PaymentResultListener() {
        override fun onSuccess() {
            super.onSuccess()

            paymentPresenter.attachProcessOut()
        }
    }

    companion object {
        /**
         * Formatted into the secured-payment text in the GatewayLoaded branch.
         */
        private const val SECURITY_PERCENT = "100%"
    }
}
