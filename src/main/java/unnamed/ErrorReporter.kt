package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Reports an exception thrown by a reducer in the given coroutine context.
 */
interface ErrorReporter {

    /**
     * reducer names the reducer that threw, and coroutineContext is where it ran.
     */
    fun reportError(
        reducer: String,
        coroutineContext: CoroutineContext,
        exception: Throwable
    )

    /**
     * The app's failures that have no screen to show them: written to the log with their trace.
     */
    companion object {
        fun report(error: Throwable, message: String? = null) = Timber.forest.e(error, message)

        fun log(error: Throwable, message: String? = null) = Timber.forest.w(error, message)

        fun errorLog(error: Throwable) = Timber.forest.e(error)
    }
}
