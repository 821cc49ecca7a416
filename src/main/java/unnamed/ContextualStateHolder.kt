/*
 * Adds to MviStateHolder a reset and a way to build a CoroutineContext from one element.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface ContextualStateHolder<State> : MviStateHolder<State> {

    fun reset(): ContextualStateHolder<State>

    fun withElement(overwritingElement: CoroutineContext.Element): CoroutineContext
}
