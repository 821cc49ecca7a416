/*
 * Coroutine context element that carries a name. Its companion Key means a context holds at most
 * one such name.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * User-specified name of coroutine.
 */
internal data class CoroutineNameElement(val name: String) : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<CoroutineNameElement>

    override fun toString(): String = "CoroutineName($name)"
}
