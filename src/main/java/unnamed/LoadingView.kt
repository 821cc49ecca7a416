package unnamed

/**
 * A view that shows one of the [LoadState]s: content, empty, loading or error. Presenters call
 * setState; screens draw the state in renderState, or override setState itself.
 */
interface LoadingView {
    fun renderState(state: LoadState) = showLoading(state)

    /** The form of [renderState] a screen may override instead. */
    fun showLoading(loading: LoadState) = renderLoadState(loading)

    /** [showLoading] under the name the invoice data screen overrides. */
    fun renderLoadState(state: LoadState) {}

    fun hideLoading() = setState(LoadState.CONTENT)

    fun setState(state: LoadState) = renderState(state)

    /** Other names of [setState] that presenters call; each passes on to the one a screen overrides. */
    fun showLoadState(state: LoadState) = setState(state)
    fun setLoadState(state: LoadState) = showLoadState(state)
    fun showState(state: LoadState) = showLoadState(state)
    fun setViewState(state: LoadState) = showLoadState(state)
}
