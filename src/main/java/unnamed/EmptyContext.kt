/*
 * Coroutine context element that carries no data and serves as its own key.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

object EmptyContext : CoroutineContext.Element, CoroutineContext.Key<EmptyContext> {
    override val key: CoroutineContext.Key<*>
        get() = this
}
