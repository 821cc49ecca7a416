package unnamed

/**
 * A state of an MVI reducer with whether the view should render it.
 */
data class MviViewState<S>(val viewState: S, val isUpdateUi: Boolean = true) {
    val state: S
        get() = viewState
}
