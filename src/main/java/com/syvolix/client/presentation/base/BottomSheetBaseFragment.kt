/*
 * A bottom sheet dialog fragment base that inflates the layout given by layoutId and lazily takes
 * three shared objects from Koin. Its pause, resume and start callbacks forward the current
 * context, or the screen from screenOf(this), to the ScreenNavigator. Once the view exists and an
 * activity is attached, onViewCreated calls setupViewModel, which adds the lifecycle observer
 * described on that method.
 */
package com.syvolix.client.presentation.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.AppSettings2
import unnamed.ContentView
import unnamed.EmptyView
import unnamed.ErrorBaseView
import unnamed.HistoryNavigator
import unnamed.MessageSink
import unnamed.ScreenNavigator
import unnamed.ViewModelOwner
import unnamed.activityContextOf
import unnamed.isDestroyEvent
import unnamed.koinOf
import unnamed.screenOf

@Suppress("LeakingThis")
abstract class BottomSheetBaseFragment(
    @LayoutRes private val layoutRes: Int
) : BottomSheetDialogFragment(), ContentView<Any>, ErrorBaseView, EmptyView, MessageSink {

    /**
     * Resolved once on first access under a lock, and the same instance is then kept for the life
     * of this fragment.
     */
    val sharedViewModel: AppSettings2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        koinOf().get<AppSettings2>()
    }

    val fragmentViewModel: HistoryNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // The parameters come from the context at first access, so whichever callback reads this
        // first fixes the context this instance was built with.
        koinOf().get<HistoryNavigator> { activityContextOf(context) }
    }

    val lifecycleHolder: ScreenNavigator<Context> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        koinOf().get<ScreenNavigator<Context>>()
    }

    /**
     * Open so a subclass can pick its layout at runtime; by default it is the constructor's
     * resource.
     */
    open val layoutId: Int
        get() = layoutRes

    override fun onPause() {
        super.onPause()
        // context is null once the fragment is detached, and then the call is skipped.
        context?.let { context -> lifecycleHolder.pause(context) }
    }

    override fun onResume() {
        super.onResume()
        context?.let { context -> lifecycleHolder.resume(context) }
    }

    override fun onStart() {
        super.onStart()
        val lifecycleScope = screenOf(this)
        lifecycleHolder.trackScreen(lifecycleScope)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment machinery adds the returned view itself.
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no activity attached, no observer is registered.
        activity?.let {
            setupViewModel(it)
        }
    }

    /**
     * Kept so setupViewModel can remove the previous observer before adding a new one.
     */
    private var viewModelObserver: LifecycleEventObserver? = null

    /**
     * Adds an observer on the fragment's own lifecycle, not the view's. A later call replaces the
     * earlier observer, so a recreated view keeps one. Clearing happens only when this fragment is
     * also a ViewModelOwner.
     */
    fun setupViewModel(activity: Activity) {
        viewModelObserver?.let { lifecycle.removeObserver(it) }
        viewModelObserver = object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    // Clears only on destroy, and only when the activity is not changing configuration
                    if (event.isDestroyEvent() && !activity.isChangingConfigurations) {
                        (this@BottomSheetBaseFragment as? ViewModelOwner)?.getViewModel()?.clear()
                    }
                }
            }.also { lifecycle.addObserver(it) }
    }
}
