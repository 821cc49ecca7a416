package unnamed

/**
 * A view that shows one of the [LoadState]s: content, empty, loading or error. Presenters call
 * setState; screens draw the state in renderState, or override setState itself.
 */
interface LoadingView {
    fun renderState(state: LoadState) {}

    fun setState(state: LoadState) = renderState(state)

    /** [setState] under the name presenters call it. */
    fun setLoadState(state: LoadState) = setState(state)
}
