/*
 * Gives up the current thread to other queued work, throwing first if the coroutine's job is no
 * longer active.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.ensureActive

suspend fun yieldNow(): Unit = suspendCoroutineUninterceptedOrReturn sc@{ uCont ->
    val context = uCont.context
    context.ensureActive()
    // Without a dispatched continuation there is nothing to re-dispatch, so this returns Unit at
    // once and does not suspend.
    val cont = uCont.intercepted() as? DispatchedContinuation<Unit> ?: return@sc Unit
    if (cont.dispatcher.isDispatchNeeded(context)) {
        cont.dispatchYield(context, Unit)
    } else {
        // marks the context so the dispatcher can report that it did not dispatch
        val yieldContext = YieldContext()
        cont.dispatchYield(context + yieldContext, Unit)
        // If an unconfined dispatcher took the yield, yieldUndispatched decides whether to
        // suspend; every other case suspends.
        if (yieldContext.dispatcherWasUnconfined) {
            return@sc if (cont.yieldUndispatched()) COROUTINE_SUSPENDED else Unit
        }
    }
    COROUTINE_SUSPENDED
}
