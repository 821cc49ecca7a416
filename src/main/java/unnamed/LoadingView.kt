package unnamed

/**
 * A view that shows one of the [LoadState]s: content, empty, loading or error.
 */
interface LoadingView {
    fun setState(state: LoadState)
}
