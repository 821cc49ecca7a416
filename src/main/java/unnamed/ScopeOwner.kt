/*
 * Supplies a coroutine dispatcher, defaulting to the provider's default dispatcher.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

interface ScopeOwner {
    val scope: CoroutineDispatcher
        get() = DispatcherProvider.defaultDispatcher()
}
