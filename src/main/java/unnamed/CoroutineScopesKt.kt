/*
 * Wraps kotlinx.coroutines scope helpers: building a scope that is given a Job when it has none,
 * cancelling a whole scope or only its children, checking whether a scope is active, and adding
 * context to a scope.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren

/**
 * Adds a fresh Job only when the context has none, so an existing Job is kept as is.
 */
fun CoroutineScope(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(
        if (context[Job] != null) context else context + Job()
)

/**
 * Throws IllegalStateException when the scope has no Job, because there is nothing to cancel.
 */
fun CoroutineScope.cancelScope(cause: CancellationException? = null) {
    coroutineContext[Job]?.cancel(cause)
            ?: throw IllegalStateException("Scope cannot be cancelled because it does not have a job: $this")
}

fun CoroutineScope.cancelWithMessage(message: String, cause: Throwable?) {
    cancelScope(CancellationException(message, cause))
}


suspend inline fun <R> coroutineScope(noinline block: suspend CoroutineScope.() -> R): R {
    return kotlinx.coroutines.coroutineScope(block)
}


fun CoroutineScope.cancelChildren() {
    coroutineContext.cancelChildren()
}

// A scope without a job is treated as active.
val CoroutineScope.isActive: Boolean get() = coroutineContext[Job]?.isActive ?: true

/**
 * Unlike the builder above, this adds no Job, so the result has one only if the original context
 * or the added context does.
 */
inline operator fun CoroutineScope.plus(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(coroutineContext + context)
