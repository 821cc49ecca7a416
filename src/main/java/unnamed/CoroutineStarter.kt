package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resume
import kotlin.coroutines.createCoroutine

/**
 * Creates a coroutine from this suspend function with the given [receiver] and [completion].
 *
 * The coroutine is not started immediately. To start it, [resume] method
 * should be called on the result of this function.
 */
internal fun <R, T> (suspend R.() -> T).createCoroutineWithReceiver(receiver: R, completion: Continuation<T>): Continuation<Unit> =
    createCoroutine(receiver, completion)

/**
 * Starts a coroutine.
 *
 * The result of the coroutine is passed to [completion].
 */
fun <T> (suspend () -> T).startCoroutine(completion: Continuation<T>) {
  // Resuming the intercepted continuation runs the body through the dispatcher in the completion's
  // context. Nothing checks for cancellation before the start.
  createCoroutineUnintercepted(completion).intercepted().resume(Unit)
}

/**
 * Starts a coroutine with the given [receiver].
 */
fun <R, T> (suspend R.() -> T).startCoroutineWithReceiver(receiver: R, completion: Continuation<T>) {
  // Same as above, with the receiver bound as this inside the block.
  createCoroutineUnintercepted(receiver, completion).intercepted().resume(Unit)
}
