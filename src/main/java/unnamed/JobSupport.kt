package unnamed

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.selects.SelectClause1
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.Result

/**
 * A job completed from outside with makeCompleting rather than by running a body. The first
 * completion wins; later ones return false.
 */
@OptIn(InternalCoroutinesApi::class)
open class JobSupport(active: Boolean) : AbstractCoroutine<Any?>(EmptyCoroutineContext, false, active) {
    private var completedValue: Any? = null

    override fun onCompleted(value: Any?) {
        completedValue = value
    }

    /** Completes with [state]; a CompletedExceptionally completes with its cause. */
    fun makeCompleting(state: Any?): Boolean {
        if (isCompleted) return false
        return runCatching {
            resumeWith(if (state is CompletedExceptionally) Result.failure(state.cause) else Result.success(state))
        }.isSuccess
    }

    /** The value of a completed job; throws its failure, or IllegalStateException while running. */
    fun getCompletedInternal(): Any? {
        check(isCompleted) { "This job has not completed yet" }
        getCompletionExceptionOrNull()?.let { throw it }
        return completedValue
    }

    open fun supportsInvokeOnCancellation(): Boolean = false

    @Suppress("UNCHECKED_CAST")
    val onAwait: SelectClause1<Nothing> get() = onAwaitInternal as SelectClause1<Nothing>
}
