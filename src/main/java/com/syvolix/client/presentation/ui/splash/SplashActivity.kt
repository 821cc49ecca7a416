/*
 * Runs the splash screen. On create it binds itself to the startup presenter as its view and
 * starts it, and the presenter reports back through the StartupView callbacks. When onNavigateHome
 * arrives, the push token is registered and the intent's data goes to CouponManager. Its callback
 * waits a second on a new thread, navigates to the destination resolved from the coupon, then
 * clears the coupon.
 */
package com.syvolix.client.presentation.ui.splash

import android.content.Intent
import android.os.Bundle
import com.syvolix.client.R
import com.syvolix.client.domain.model.Experiments
import com.syvolix.client.presentation.base.BaseActivity
import kotlin.concurrent.thread
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.BeaconHelper
import unnamed.ConfigUseCase
import unnamed.CouponManager
import unnamed.Navigator
import unnamed.StartupPresenter
import unnamed.showToast

/**
 * Splash screen. It starts the startup presenter and, once the presenter lets it
 * continue, handles a possible deep link and navigates to the resolved destination.
 */
internal class SplashActivity : BaseActivity(R.layout.activity_main),
    StartupPresenter.StartupView {

    private val presenter: StartupPresenter by inject()
    private val configUseCase: ConfigUseCase by inject()
    /**
     * The navigator is built with this activity as its parameter, so each instance gets its own.
     */
    private val navigator: Navigator by inject { parametersOf(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound before start, so the presenter already holds this activity as its view when it
        // begins.
        presenter.bind(view = this@SplashActivity)
        presenter.start()
    }

    public override fun onStop() {
        CouponManager.release()
        super.onStop()
    }

    override fun onNavigateHome() {
        BeaconHelper.registerPushToken(
            pushToken = settings.pushToken,
        )
        CouponManager.handleDeepLink(intent.data) {
            // Navigate from a background thread after a short delay
            thread {
                Thread.sleep(1000)
                navigator.navigateTo(
                    destination = configUseCase.resolve(CouponManager.coupon),
                )
                // Cleared only after navigating, because resolve reads CouponManager.coupon.
                CouponManager.clear()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        // Replacing the stored intent makes intent.data in onNavigateHome read the newest deep
        // link rather than the launch one.
        setIntent(intent)
        super.onNewIntent(intent)
    }

    override fun onExperimentsLoaded(
        experiments: Experiments,
    ) {
        screenNavigator.showExperiments(experiments)
    }

    public override fun message(message: String) {
        showToast(this, message)
    }

    override fun onActivityReenter(
        resultCode: Int,
        data: Intent?,
    ) {
        onNewIntent(intent)
    }
}
