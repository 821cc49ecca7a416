package unnamed

/**
 * What a help-desk screen shows; the screens' own states implement it beside these shared ones.
 */
interface ViewState {

    object Initial : ViewState
    object Empty : ViewState
    object Idle : ViewState
    object Loading : ViewState
    object LoadingMore : ViewState
    object ShowMoreLoading : ViewState
    object FormMissing : ViewState

    open class ErrorState(val error: Throwable) : ViewState
    open class Error(error: Throwable) : ErrorState(error)
    class Exception(error: Throwable) : ErrorState(error)
    class ShowMoreError(error: Throwable) : ErrorState(error)
    class ThreadsLoadFailed(error: Throwable) : ErrorState(error)
}

/**
 * The state a use case hands back for its screen.
 */
typealias ReducerState = ViewState
