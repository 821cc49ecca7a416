package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Marks a context whose coroutine was started undispatched, so a resume can find the
 * UndispatchedCoroutine that has to restore the thread context.
 */
object UndispatchedMarker : CoroutineContext.Element, CoroutineContext.Key<UndispatchedMarker> {
    override val key: CoroutineContext.Key<*> get() = this
}

/**
 * Finds the undispatched coroutine up [continuation]'s caller frames and hands it [oldValue] to
 * restore; null when there is none and the caller restores the thread context itself.
 */
internal fun updateUndispatchedCompletion(continuation: Continuation<*>, context: CoroutineContext, oldValue: Any?): UndispatchedCoroutine<*>? {
    if (context[UndispatchedMarker] == null) return null
    var frame = continuation as? CallerStackFrame
    while (frame != null) {
        if (frame is UndispatchedCoroutine<*>) {
            frame.saveThreadLocalState(context, oldValue)
            return frame
        }
        frame = frame.callerFrame
    }
    return null
}
