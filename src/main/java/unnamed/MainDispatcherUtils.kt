@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.internal.MainDispatcherFactory
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

// When set, a missing Main dispatcher yields a placeholder dispatcher instead of failing at once
private val stackTraceRecovery: Boolean = true

/**
 * Since stackTraceRecovery is always true, this always returns a MissingMainDispatcher and never throws.
 */
internal fun createMissingDispatcherError(cause: Throwable? = null, errorHint: String? = null): MissingMainDispatcher {
    if (stackTraceRecovery) {
        return MissingMainDispatcher(cause, errorHint)
    }
    cause?.let { throw it }
    throwMissingMainDispatcher()
}

/**
 * Any Throwable from createDispatcher(factories) becomes a MissingMainDispatcher carrying hintOnError() as the hint, so startup does not fail
 * here.
 */
internal fun MainDispatcherFactory.createMainDispatcher(factories: List<MainDispatcherFactory>) = try {
    createDispatcher(factories)
} catch (cause: Throwable) {
    createMissingDispatcherError(cause, hintOnError())
}

/**
 * The placeholder is recognised only by the type of immediate.
 */
internal fun MainCoroutineDispatcher.isMissingDispatcher() = immediate is MissingMainDispatcher

private fun throwMissingMainDispatcher(): Nothing =
    throw IllegalStateException(
        "Module with the Main dispatcher is missing. " +
            "Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' " +
            "and ensure it has the same version as 'kotlinx-coroutines-core'"
    )
