package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.melvinia.common.mvi.MviReducer
import kotlinx.coroutines.CoroutineScope

/**
 * The reducer side of an MVI screen part: actions [A] in, states [S] and one-shot events [E] out.
 * The short forms (postState, setState, render, emit, dispatch) all go through [updateViewState],
 * [pushEvent] and [reduce].
 */
interface RatingViewModel<A, S : Parcelable, E> {
    val initialState: S
    val currentState: S

    fun reduce(action: A, previousState: S)
    fun updateViewState(viewState: S, updateUi: Boolean = true)
    fun pushEvent(viewEvent: E, coroutineScope: CoroutineScope? = null)
    fun observeViewState(): LiveData<MviViewState<S>>
    fun getEventLiveData(): LiveData<Event<E>>
    fun saveViewState(bundle: Bundle)
    fun restoreViewState(bundle: Bundle)

    fun stateUpdates(): LiveData<MviViewState<S>> = observeViewState()
    fun events(): LiveData<Event<E>> = getEventLiveData()
    fun dispatch(action: A) = reduce(action, currentState)
    fun postState(state: S) = updateViewState(state)
    fun setState(state: S) = updateViewState(state)
    fun render(viewState: S) = updateViewState(viewState)
    fun emit(event: E) = pushEvent(event)
    fun viewStateForSave(): S = currentState

    /**
     * Runs the reducer's work in [owner]'s scope and lets it follow [owner]'s life cycle.
     */
    fun attachLifecycle(owner: LifecycleOwner) {
        (this as? MviReducer<*, *, *>)?.let {
            it.initViewModelScope(owner.lifecycleScope)
            owner.lifecycle.addObserver(it)
        }
    }
}
