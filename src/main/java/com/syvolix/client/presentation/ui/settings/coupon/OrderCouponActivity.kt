/*
 * Lets the user type a coupon for an order and hands it to an injected presenter, which answers
 * through this view. onCreate binds the presenter with the order and coupon data read from the
 * launching intent, wires the toolbar and apply button, then starts the presenter with a
 * first-creation flag. The presenter reports loading through onViewStateChanged, which switches
 * the apply button between progress and idle. It reports outcomes through send, which edits the
 * input and message text or closes the screen.
 */
package com.syvolix.client.presentation.ui.settings.coupon

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.syvolix.client.R
import com.syvolix.client.presentation.base.BaseActivity
import org.koin.android.ext.android.inject
import unnamed.CouponAppliedEvent
import unnamed.DialogFactory
import unnamed.OrderCouponBinding
import unnamed.OrderCouponEvent
import unnamed.OrderCouponIntent
import unnamed.OrderCouponPresenter
import unnamed.OrderCouponView
import unnamed.ViewState2
import unnamed.asActivity
import unnamed.clearText
import unnamed.getTextOrEmpty
import unnamed.hideKeyboard
import unnamed.isNull
import unnamed.showOnUiThread

@StabilityInferred(parameters = 0)
class OrderCouponActivity : BaseActivity(), OrderCouponView {
    /**
     * Inflated without locking on first read, and that same read calls setContentView; in onCreate
     * the first read happens in setupToolbar, after the presenter is bound.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        OrderCouponBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private val arguments by lazy { OrderCouponIntent.fromIntent(intent) }

    private val presenter: OrderCouponPresenter by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter.bind(CouponAppliedEvent(arguments.orderUuid, arguments.coupon, arguments.checkoutEventParams, arguments.couponEventParams), this)

        setupToolbar()
        setupClickListeners()

        // true when the screen is created for the first time
        presenter.start(savedInstanceState.isNull())
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            binding.inputCoupon.hideKeyboard()
            finish()
        }
    }

    private fun setupClickListeners() {
        binding.buttonApply.setOnClickListener {
            binding.inputCoupon.hideKeyboard()
            presenter.applyCoupon(binding.inputCoupon.getTextOrEmpty())
        }
    }

    override fun onViewStateChanged(state: ViewState2) {
        binding.buttonApply.run { if (state == ViewState2.LOADING) showProgressState() else showIdleState() }
    }

    override fun send(type: OrderCouponEvent) {
        when (type) {
            OrderCouponEvent.Cleared -> {
                binding.inputCoupon.clearText()
                binding.textMessage.setText(R.string.settings_apply_coupon_message)
            }
            // Resets the message line to the default text before showing the invalid-coupon
            // message, so text left by a Prefilled event does not stay on screen.
            OrderCouponEvent.Invalid -> {
                binding.textMessage.setText(R.string.settings_apply_coupon_message)
                showMessageRes(R.string.settings_apply_coupon_invalid)
            }
            is OrderCouponEvent.Error -> {
                // An empty message closes the screen at once; otherwise finish is handed to the
                // dialog's callback instead of being called here.
                if (type.message.isNotEmpty()) {
                    DialogFactory
                        .create(this.asActivity(), message = type.message) { finish() }
                        .showOnUiThread(this.asActivity())
                } else {
                    finish()
                }
            }
            is OrderCouponEvent.Prefilled -> {
                binding.inputCoupon.setText(type.coupon)
                binding.textMessage.setText(type.message)
            }
        }
    }
}
