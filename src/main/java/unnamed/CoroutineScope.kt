/*
 * Declares a scope type that only exposes its coroutine context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

public interface CoroutineScope {
    public val coroutineContext: CoroutineContext
}
