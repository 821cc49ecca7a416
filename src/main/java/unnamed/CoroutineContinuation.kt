package unnamed

import kotlin.coroutines.Continuation

/**
 * Any coroutine continuation; its class tells which module it was compiled in.
 */
typealias CoroutineContinuation = Continuation<*>
