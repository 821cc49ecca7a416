/*
 * View contract holding a Parcelable state and reacting to actions with the previous state.
 */
package unnamed

import android.os.Parcelable

interface StatefulView<A, S : Parcelable, E> : ViewEventSink<E> {

    val initialState: S
    val currentState: S

    val state: S
        get() = currentState

    /**
     * Every route through showState ends in updateViewState with updateUi set to true.
     */
    fun showState(viewState: S) {
        viewState.postState()
    }


    fun S.postState(updateUi: Boolean = true) {
        updateViewState(this, updateUi)
    }


    fun updateViewState(viewState: S, updateUi: Boolean)
    fun onAction(action: A, previousState: S)
}
