package com.melvinia.common.mvi

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import unnamed.DefaultViewStateSerializer
import unnamed.Event
import unnamed.MviCoroutineConfig
import unnamed.RatingViewModel
import unnamed.MviViewState
import unnamed.ResultFlow
import unnamed.StateListener
import unnamed.ViewStateSerializer

/**
 * [MviReducer] holds the presentation logic for the view state [S] and the events [E] of a view.
 *
 * @property [viewModelScope] - the coroutine scope used to launch work.
 *
 * @property [exceptionHandler] - reports uncaught coroutine exceptions.
 *
 * @property [stateStore] - a serialization for [S].
 *
 * @property [stateListener] - notified on every state change.
 *
 * @property [currentState] - holds the latest changed [S].
 * */
abstract class MviReducer<A, S : Parcelable, E : Any>(
    coroutineConfig: MviCoroutineConfig,
    viewStateStore: ViewStateSerializer<S>? = null
) : RatingViewModel<A, S, E>, DefaultLifecycleObserver {

    var stateListener: StateListener<S>? = null
    lateinit var viewModelScope: CoroutineScope
    /**
     * Built while `this` is still under construction; reducerName is read only when an exception
     * is reported, after subclass initialization.
     */
    val exceptionHandler: CoroutineExceptionHandler? =
        coroutineConfig.coroutineExceptionHandler?.let { ReducerExceptionHandler(it, this) }

    /**
     * Lazy because reducerName is abstract and unset while this constructor runs; the default
     * serializer is created on first use.
     */
    private val stateStoreLazy: Lazy<ViewStateSerializer<S>> = lazy {
        viewStateStore ?: DefaultViewStateSerializer(reducerName)
    }

    /**
     * If a [DefaultViewStateSerializer] is needed, call [stateStore] to expose its [Lazy] behavior.
     *
     * Getting the [stateStore] to get a [DefaultViewStateSerializer] will trigger the [Lazy].
     * */
    val stateStore: ViewStateSerializer<S> by stateStoreLazy

    /**
     * Name used by the default [stateStore] and in error reports.
     * */
    abstract val reducerName: String

    val dispatcherProvider = coroutineConfig.appCoroutineScope

    /**
     * viewStateFlow holds the latest view state for the coroutine layer;
     * viewStateLiveData exposes the same state to the UI layer.
     * */
    private val viewStateFlowLazy = lazy { MutableStateFlow(MviViewState(initialState)) }
    /**
     * Lazy so initialState is read on first access rather than during construction.
     */
    private val viewStateFlow: MutableStateFlow<MviViewState<S>> by viewStateFlowLazy

    private val viewStateLiveDataLazy: Lazy<LiveData<MviViewState<S>>> = lazy { viewStateFlow.asLiveData() }
    val viewStateLiveData: LiveData<MviViewState<S>> by viewStateLiveDataLazy

    /**
     * Must stay declared before eventLiveData, whose initializer reads it; a later declaration
     * would still be null there.
     */
    @Suppress("LeakingThis")
    private val eventChannel: ResultFlow<E> = ResultFlow()

    /**
     * eventLiveData is equivalent to eventChannel by means of exposing [E].
     * */
    private val eventLiveData: LiveData<Event<E>> = eventChannel.asFlow().asLiveData()

    /**
     * A StateFlow's replayCache always holds the current value, so last() does not throw.
     */
    override val currentState: S
        get() = viewStateFlow.replayCache.last().state

    /**
     * Return the viewStateLiveData.
     * */
    override fun observeViewState(): LiveData<MviViewState<S>> = viewStateLiveData

    /**
     * Return the eventLiveData.
     * */
    override fun getEventLiveData(): LiveData<Event<E>> = eventLiveData

    /**
     * Sets a new [S] and notifies the [stateListener].
     *
     * @param viewState - the new [S]
     * @param updateUi - choose whether to update the UI or not
     * */
    override fun updateViewState(
        viewState: S,
        updateUi: Boolean
    ) {
        // The listener runs before the flow updates, so during the callback currentState still
        // returns the previous state.
        stateListener?.onStateChanged(viewState)
        viewStateFlow.update {
            MviViewState(
                viewState,
                updateUi
            )
        }
    }

    /**
     * Passes a new [E] to the event channel, on [coroutineScope] or else on [viewModelScope].
     * */
    override fun pushEvent(
        viewEvent: E,
        coroutineScope: CoroutineScope?
    ) {
        // Throws if no scope is given and initViewModelScope has not been called, since
        // viewModelScope is lateinit.
        val currentScope = coroutineScope ?: viewModelScope
        currentScope.launch {
            eventChannel.send(viewEvent)
        }
    }

    /**
     * Restores the view state saved in [bundle], if there is one.
     * */
    override fun restoreViewState(bundle: Bundle) {
        // Nothing is rendered when no saved state is found.
        stateStore.restore(bundle)?.let {
            render(it)
        }
    }

    /**
     * Saves the view state into [bundle].
     * */
    override fun saveViewState(bundle: Bundle) = stateStore.save(bundle, viewStateForSave())

    /**
     * Sets [viewModelScope] from [scope], adding the [exceptionHandler] when there is one.
     * */
    fun initViewModelScope(scope: CoroutineScope) {
        var newScope = scope

        // Adding the handler replaces any CoroutineExceptionHandler the given scope already had.
        exceptionHandler?.apply {
            newScope += this
        }

        viewModelScope = newScope
    }

    /**
     * Launches [action] in [scope].
     *
     * @param action anonymous non-blocking function.
     * */
    fun <T> runAsync(
        scope: CoroutineScope = viewModelScope,
        action: suspend () -> T
    ) {
        // With the default argument, viewModelScope must already be initialized.
        scope.launch { action() }
    }
}
