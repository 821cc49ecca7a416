/*
 * Gives the app's activities their shared behaviour: Koin-injected settings, router, screen
 * tracker and push handler, plus the toast, error and analytics callbacks the view interfaces
 * require. onCreate runs subclass injection, toolbar setup, push handling and a destroy observer,
 * in that order. onStart registers with the default EventBus and reports the screen, and onStop
 * unregisters before the superclass stops. A subclass turns on a retry dialog for network errors
 * by overriding isRetryEnabled together with retryConnection.
 */
package com.syvolix.client.presentation.base

import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.syvolix.client.R
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.AnalyticsEvent
import unnamed.AppSettings
import unnamed.EmptyView
import unnamed.ErrorBaseView
import unnamed.ErrorDialogFactory
import unnamed.HistoryNavigator
import unnamed.MessageSink
import unnamed.NavigationView
import unnamed.PushMarkTask
import unnamed.RouterHost
import unnamed.ScreenNavigator
import unnamed.ScreenRoute
import unnamed.ToolbarUtils
import unnamed.ViewModelOwner
import unnamed.getStringResource
import unnamed.isDestroyEvent
import unnamed.runIf
import unnamed.runWhenReady
import unnamed.screenOf
import unnamed.showOnUiThread
import unnamed.showRetryDialog
import unnamed.showToast

@Suppress("RedundantModifier", "SpreadOperator")
abstract class BaseActivity(@LayoutRes val layoutResId: Int = 0) : FragmentActivity(layoutResId),
    RouterHost, ErrorBaseView, EmptyView, MessageSink, NavigationView {

    val settings: AppSettings by inject()
    /**
     * The router gets this activity as a Koin parameter; the delegate is lazy, so the router is
     * only created on first use.
     */
    val router: HistoryNavigator by inject { parametersOf(this) }
    /** This screen under the name screens dispatch analytics events through. */
    val analytics: RouterHost get() = this
    val screenNavigator: ScreenNavigator<Context> by inject()
    val notificationHandler: PushMarkTask by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This subclass hook runs straight after super, so whatever it supplies is in place before
        // the other setup steps.
        injectDependencies()
        ToolbarUtils.setupToolbar(this)
        handlePushIntent()
        observeLifecycle()
    }

    override fun onStart() {
        super.onStart()
        registerEventBus()
        // Registration here pairs with unregistration in onStop, so the activity gets bus events
        // only while it is started.
        openScreen(screenOf(this))
    }

    /**
     * Unregisters first and then calls the superclass onStop, the reverse of the order used in
     * onStart.
     */
    override fun onStop() = unregisterEventBus().run { super.onStop() }

    override fun openScreen(screen: ScreenRoute) {
        screenNavigator.trackScreen(screen)
    }

    override fun navigate(to: HistoryNavigator.() -> Unit) {
        router.to()
    }

    override fun dispatchEvent(event: AnalyticsEvent) {
        screenNavigator.trackEvent(event)
    }

    override fun message(message: String) {
        showToast(this, message)
    }

    /** Hands the screen's presenters what they need before the screen is built; nothing by default. */
    open fun injectDependencies() {}

    open fun showMessageRes(messageResId: Int) {
        showToast(this, getStringResource(messageResId))
    }

    /**
     * With retry off (the default), a toast shows the network error string; otherwise a dialog
     * shows it, and its retry action calls retryConnection.
     */
    override fun showNetworkError() = if (isRetryEnabled().not()) showMessageRes(R.string.ic_network_error) else showRetryDialog(
        this,
        R.string.ic_network_error,
        R.string.retry_action
    ) {
        retryConnection()
    }

    /**
     * Does nothing while retry is off, but throws once isRetryEnabled returns true. A subclass
     * that enables retry must therefore override this too, or the dialog's action crashes.
     */
    open fun retryConnection(): Unit = when {
        isRetryEnabled() -> throw IllegalStateException("When connection retry is enabled this must be overridden")
        else -> Unit
    }

    override fun showErrorDialog() {
        showOnUiThread(ErrorDialogFactory.create(this, settings, router), this)
    }

    open fun isRetryEnabled(): Boolean = false

    override fun onPause() {
        super.onPause()
        screenNavigator.pause(this)
    }

    override fun onResume() {
        super.onResume()
        screenNavigator.resume(this)
    }

    /**
     * True only when the intent carries both extras; a null intent yields false.
     */
    fun hasPushExtra() = intent?.run {
        hasExtra("from_push") && hasExtra("push_id")
    } ?: false

    fun postEvent(event: Any) {
        EventBus.getDefault().post(event)
    }

    /**
     * EventBus throws if the same subscriber registers twice, so this relies on onStop having
     * unregistered before the next onStart.
     */
    fun registerEventBus() {
        runWhenReady {
            EventBus.getDefault().register(this)
        }
    }

    private fun handlePushIntent() {
        // The intent is read only at creation; a null push_id string submits nothing.
        runIf(hasPushExtra()) {
            // Push notification
            intent.getStringExtra("push_id")?.also { notificationHandler.submit(it) }
        }
    }

    private fun observeLifecycle() {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // isChangingConfigurations is true while the activity is recreated for a change
                // such as rotation, so the view model survives that and is cleared only on a real
                // destroy. Activities that are not a ViewModelOwner are ignored.
                if (!isChangingConfigurations and event.isDestroyEvent()) {
                    (this@BaseActivity as? ViewModelOwner)?.run {
                        getViewModel()?.clear()
                    }
                }
            }
        })
    }

    fun unregisterEventBus() {
        EventBus.getDefault().unregister(this)
    }
}
