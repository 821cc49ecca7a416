/*
 * Wraps the caller's continuation in an UndispatchedCoroutine sharing its context and returns
 * whatever startUndispatchedOrReturn yields, either a value or the suspension marker.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

suspend fun <R> runWithContext(block: suspend CoroutineScope.() -> R): R =
    suspendCoroutineUninterceptedOrReturn { uCont ->
        val coroutine = UndispatchedCoroutine<R>(uCont.context, uCont)
        val result = coroutine.startUndispatchedOrReturn(coroutine, block)
        result
    }
