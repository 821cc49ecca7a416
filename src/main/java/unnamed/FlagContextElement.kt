/*
 * Carries one mutable flag in a coroutine context, found through the companion Key; it starts
 * disabled.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class FlagContextElement : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<FlagContextElement>

    var enabled = false
}
