/*
 * Gives the app's fragments the same screen tracking, navigation, toast and error-dialog behaviour
 * as the activity base. Calls that need an activity or context are skipped while the fragment is
 * detached. onStart reports the screen, and onPause and onResume pass the context to the screen
 * tracker. onViewCreated attaches the toolbar to the new view and installs an observer that clears
 * the view model on a final destroy. Network errors only ever show a toast here.
 */
package com.syvolix.client.presentation.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.syvolix.client.R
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
import unnamed.RouterHost
import unnamed.ScreenNavigator
import unnamed.ScreenRoute
import unnamed.ToolbarUtils
import unnamed.ViewModelOwner
import unnamed.isDestroyEvent
import unnamed.screenOf
import unnamed.showOnUiThread
import unnamed.showToast
import unnamed.showToastRes

abstract class BaseFragment(@LayoutRes val layoutResId: Int) : Fragment(layoutResId), RouterHost, ErrorBaseView,
    EmptyView, MessageSink, NavigationView {

    val settings: AppSettings by inject()

    /** [settings] under the name screens read it. */
    val appDependency: AppSettings get() = settings
    /**
     * Koin's inject is lazy, so context is read on the first access of router; reading router
     * before the fragment is attached passes null.
     */
    val router: HistoryNavigator by inject { parametersOf(context) }
    val screenNavigator: ScreenNavigator<Context> by inject()

    private var viewModelObserver: LifecycleEventObserver? = null

    override fun onPause() {
        super.onPause()
        // Skipped when the fragment is detached, because context is null then.
        context?.also { screenNavigator.pause(it) }
    }

    override fun onResume() {
        super.onResume()
        context?.also { screenNavigator.resume(it) }
    }

    override fun onStart() {
        super.onStart()
        screenNavigator.trackScreen(screenOf(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.also { activity ->
            ToolbarUtils.attachToolbar(activity, view)
            setupViewModel(activity)
        }
    }

    /**
     * Handle view rotation config changes to keep view model
     */
    private fun setupViewModel(activity: Activity) {
        // The view is created again, for example on return from the back stack, so the earlier
        // observer is removed first to leave only one registered.
        viewModelObserver?.let { lifecycle.removeObserver(it) }
        viewModelObserver = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Checks the activity captured when the view was created: during a configuration
                // change it reports true and the view model is kept; otherwise a destroy event
                // clears it if this fragment is a ViewModelOwner.
                if (!activity.isChangingConfigurations and event.isDestroyEvent()) {
                    (this@BaseFragment as? ViewModelOwner)?.run {
                        getViewModel()?.clear()
                    }
                }
            }
        }.also { lifecycle.addObserver(it) }
    }

    override fun navigate(to: HistoryNavigator.() -> Unit) {
        router.to()
    }

    override fun dispatchEvent(event: AnalyticsEvent) {
        screenNavigator.trackEvent(event)
    }

    override fun message(message: String) {
        activity?.also { activity ->
            showToast(activity, message)
        }
    }

    override fun showErrorDialog() {
        // The dialog is built from the host activity with the shared settings and router; nothing
        // is shown while detached.
        activity?.also { activity ->
            showOnUiThread(ErrorDialogFactory.create(activity, settings, router), activity)
        }
    }

    override fun openScreen(screen: ScreenRoute) {
        screenNavigator.trackScreen(screen)
    }

    override fun showNetworkError() {
        // Unlike the activity, no retry dialog is offered here.
        activity?.also { activity ->
            showToastRes(activity, R.string.ic_network_error)
        }
    }
}
