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
}
