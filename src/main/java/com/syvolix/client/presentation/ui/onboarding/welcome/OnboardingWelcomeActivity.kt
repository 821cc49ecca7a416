/*
 * Welcome screen: it offers a choice between starting to shop and logging in, shows the welcome
 * coupon when its code is valid, and toasts the current API URL. In debug builds an environment
 * button opens a dialog. A non-empty answer resets settings to the new API URL, then ends the
 * process on a background thread after one second.
 */
package com.syvolix.client.presentation.ui.onboarding.welcome

import com.syvolix.client.domain.model.isCodeValid
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.syvolix.client.presentation.base.BaseActivity
import unnamed.ApiUrlDialogFactory
import unnamed.CouponManager
import unnamed.OnboardingWelcomeBinding
import unnamed.PickerMode
import unnamed.WelcomeViewModel
import unnamed.asActivity
import unnamed.isDebugMode
import unnamed.runIf
import unnamed.runMain
import unnamed.show
import unnamed.showIf
import unnamed.showOnUiThread
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

class OnboardingWelcomeActivity : BaseActivity() {

    /**
     * Not thread-safe; the first access inflates the layout and sets it as the content view.
     */
    val binding: OnboardingWelcomeBinding by lazy(LazyThreadSafetyMode.NONE, WelcomeBindingInitializer(this))

    private val vm by lazy { WelcomeViewModel(router) }

    private fun setupViews() = with(binding) {
        welcomeActions.setup { action ->
            when (action) {
                PickerMode.ONE -> vm.startShopping(false)
                PickerMode.TWO -> vm.openLogin()
            }
        }
        environmentButton.showIf(isDebugMode())
        environmentButton.setOnClickListener(::onSubmitClick)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs first because it always touches binding, which sets the content view even when no
        // coupon is shown.
        setupViews()
        setupCoupon()
        showWelcomeToast()
    }

    private fun setupCoupon() = runIf(CouponManager.welcomeCoupon.isCodeValid()) {
        val coupon = binding.coupon
        coupon.setup(CouponManager.welcomeCoupon)
        coupon.show()
    }

    private fun showWelcomeToast() = runMain {
        Toast.makeText(this, settings.apiUrl, Toast.LENGTH_SHORT).show()
    }

    private fun onSubmitClick(view: View) {
        showOnUiThread(
            ApiUrlDialogFactory.createDialog(asActivity, settings) { env ->
                if (env.isNotEmpty()) {
                    // The clear comes before the assignment so that the new URL survives it.
                    settings.clear()
                    settings.apiUrl = env
                    val millis = TimeUnit.SECONDS.toMillis(1)
                    thread(block = RestartTask(millis, this))
                }
            },
            asActivity,
        )
    }
}
