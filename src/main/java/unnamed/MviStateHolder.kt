/*
 * Context element that reads state for a context and is notified of changes along with the old
 * state.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface MviStateHolder<S> : CoroutineContext.Element {

    fun onStateChange(context: CoroutineContext, oldState: S)

    fun getState(context: CoroutineContext): S
}
