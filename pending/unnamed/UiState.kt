package unnamed

/**
 * Loading and empty states carry no data, so each is a singleton.
 */
sealed class UiState : ScreenState() {
    object LoadingState : UiState()
    object EmptyState : UiState()
}
