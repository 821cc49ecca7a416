package unnamed

import kotlinx.coroutines.MainCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * Stands in for a Main dispatcher that could not be loaded: creating it succeeds, but dispatching
 * anything to it throws IllegalStateException naming the cause.
 */
class MissingMainDispatcher(private val cause: Throwable?, private val errorHint: String? = null) : MainCoroutineDispatcher() {
    override val immediate: MainCoroutineDispatcher get() = this

    override fun isDispatchNeeded(context: CoroutineContext): Boolean = missing()

    override fun dispatch(context: CoroutineContext, block: Runnable): Nothing = missing()

    private fun missing(): Nothing {
        val message = "Module with the Main dispatcher had failed to initialize" + (errorHint?.let { ". $it" } ?: "")
        throw IllegalStateException(message, cause)
    }

    override fun toString(): String = "Dispatchers.Main[missing${cause?.let { ", cause=$it" } ?: ""}]"
}
