/*
 * Keeps a reducer's view state in a LiveData and its one-off effects in an event stream. Each has
 * a setter for the main thread and a posting variant for other threads.
 */
package com.melvinia.beacon.internal.presentation.mvi.legacy

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import unnamed.EventLiveData
import unnamed.ReducerEffect
import unnamed.ViewState
import unnamed.ViewStateReducer

internal abstract class BaseBeaconViewStateReducer :
    ViewStateReducer,
    DefaultLifecycleObserver {

    override val viewStateLiveData = MutableLiveData<ViewState>()
    override val viewEvents = EventLiveData<ReducerEffect>()

    /**
     * Falls back to initialState() until a value is set or a posted value arrives, so readers
     * never get null.
     */
    val currentViewState: ViewState
        get() = viewStateLiveData.value ?: initialState()

    override fun initialState(): ViewState = ViewState.Initial

    override fun setViewState(viewState: ViewState) {
        viewStateLiveData.value = viewState
    }

    override fun dispatchViewEvent(viewEvent: ReducerEffect) {
        viewEvents.setEvent(viewEvent)
    }

    fun postViewEvent(viewEvent: ReducerEffect) {
        viewEvents.postEvent(viewEvent)
    }

    /**
     * postValue hands the value to the main thread later, so currentViewState can still return the
     * old state right after this call.
     */
    fun postViewState(viewState: ViewState) {
        viewStateLiveData.postValue(viewState)
    }
}
