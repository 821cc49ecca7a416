/*
 * Screen states that carry no data: loading and empty, each a singleton.
 */
package unnamed

sealed class UiState {
    object LoadingState : UiState()
    object EmptyState : UiState()
}
