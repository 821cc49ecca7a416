/*
 * Groups the dispatcher provider, app scope and optional error reporter used for MVI coroutines.
 */
package unnamed

data class MviCoroutineConfig(
    val dispatcherProvider: ScopeOwner,
    val appCoroutineScope: AppCoroutineScope,
    val coroutineExceptionHandler: ErrorReporter? = null
)
