/*
 * Caches the interceptor-wrapped form of this continuation. intercepted() asks the context's
 * ContinuationInterceptor once and reuses the result until releaseIntercepted() hands it back and
 * stores NoOpContinuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor

internal abstract class SuspendableContinuation(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?
) : BaseContinuation(completion) {

    @Transient
    private var intercepted: Continuation<Any?>? = null

    public constructor(
        completion: Continuation<Any?>?
    ) : this(completion, completion?.context)

    /**
     * Throws if the object was built with a null context, as happens with a null completion.
     */
    public override val context: CoroutineContext
        get() = _context!!

    public fun intercepted(): Continuation<Any?> =
        intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
                .also { intercepted = it }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        // There is nothing to release when nothing was intercepted or no interceptor wrapped it.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = NoOpContinuation
    }
}
