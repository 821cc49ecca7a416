/*
 * Gives view models a coroutine scope built on first use, with a supervisor job on the main
 * dispatcher, and closes it in clear.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

abstract class BaseViewModel {

    // coroutine scope
    private val scope: Lazy<CoroutineScope> =
        lazy { CloseableCoroutineScope(SupervisorJob() + Dispatchers.Main) }
    open fun currentScope(): CoroutineScope {
        return scope.value
    }

    fun onCleared() = Unit

    fun clear() {
        (currentScope() as? CloseableCoroutineScope)?.close()
        onCleared()
    }
}
