package unnamed

/**
 * Each state is a singleton object, so states compare by identity.
 */
sealed class LoadState : StateBase() {
    object Idle : LoadState()

    object Loading : LoadState()

    object Success : LoadState()

    object Failure : LoadState()

    object Empty : LoadState()

    object Offline : LoadState()

    object Refreshing : LoadState()

    object Paused : LoadState()

    object Closed : LoadState()
}
