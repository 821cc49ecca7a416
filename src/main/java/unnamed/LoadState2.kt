package unnamed

/**
 * Error and Failure carry the same ErrorDetails type, so only the subclass tells them apart.
 */
sealed class LoadState2 {

    object Initial : LoadState2()

    object Loading : LoadState2()

    class Error(val error: ErrorDetails) : LoadState2()

    class Failure(val error: ErrorDetails) : LoadState2()
}
