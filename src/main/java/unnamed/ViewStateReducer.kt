package unnamed

import androidx.lifecycle.LiveData

/**
 * A reducer of the help-desk screens: [reduce] turns an action into view states and one-shot
 * effects, which the screen observes.
 */
interface ViewStateReducer {
    val viewStateLiveData: LiveData<ViewState>
    val viewEvents: EventLiveData<ReducerEffect>

    fun initialState(): ViewState
    fun setViewState(viewState: ViewState)
    fun dispatchViewEvent(viewEvent: ReducerEffect)
    fun reduce(action: ReducerAction, previousState: ViewState)

    fun offerViewEvent(viewEvent: ReducerEffect) = viewEvents.postEvent(viewEvent)

    /**
     * Runs [action] against the state on screen.
     */
    fun dispatch(action: ReducerAction) = reduce(action, viewStateLiveData.value ?: initialState())
}
