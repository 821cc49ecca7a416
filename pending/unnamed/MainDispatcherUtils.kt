package unnamed

import kotlinx.coroutines.internal.MainDispatcherFactory

// When set, a missing Main dispatcher yields a placeholder dispatcher instead of failing at once
private val stackTraceRecovery: Boolean = true

/**
 * Since stackTraceRecovery is always true, this always returns a jp3 and never throws.
 */
internal fun createMissingDispatcherError(cause: Throwable? = null, errorHint: String? = null): jp3 {
    if (stackTraceRecovery) {
        return jp3(cause, errorHint)
    }
    cause?.let { throw it }
    throwMissingMainDispatcher()
}

/**
 * Any Throwable from b(factories) becomes a jp3 carrying a() as the hint, so startup does not fail
 * here.
 */
internal fun MainDispatcherFactory.createMainDispatcher(factories: List<MainDispatcherFactory>) = try {
    b(factories)
} catch (cause: Throwable) {
    createMissingDispatcherError(cause, a())
}

/**
 * The placeholder is recognised only by the type of o().
 */
internal fun tj3.isMissingDispatcher() = o() is jp3

private fun throwMissingMainDispatcher(): Nothing =
    throw IllegalStateException(
        "Module with the Main dispatcher is missing. " +
            "Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' " +
            "and ensure it has the same version as 'kotlinx-coroutines-core'"
    )
