package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Defines start options for coroutines builders.
 *
 * The summary of coroutine start options is:
 * - [DEFAULT] &mdash; immediately schedules coroutine for execution according to its context;
 * - [LAZY] &mdash; starts coroutine lazily, only when it is needed;
 * - [ATOMIC] &mdash; atomically (in a non-cancellable way) schedules coroutine for execution according to its context;
 * - [UNDISPATCHED] &mdash; immediately executes coroutine until its first suspension point _in the current thread_.
 */
public enum class CoroutineStart {
  /**
   * Default -- immediately schedules the coroutine for execution according to its context.
   */
  DEFAULT,
  /**
   * Starts coroutine lazily, only when it is needed.
   */
  LAZY,
  /**
   * Atomically (i.e. in a non-cancellable way) schedules coroutine for execution according to its context.
   */
  ATOMIC,
  /**
   * Immediately executes coroutine until its first suspension point in the current thread.
   */
  UNDISPATCHED;

  /**
   * Starts the corresponding block as a coroutine with this coroutine start strategy.
   *
   * * [DEFAULT] uses [Block.startCoroutineCancellable].
   * * [ATOMIC] uses [Block.startCoroutine].
   * * [UNDISPATCHED] uses [Block.startCoroutineUndispatched].
   * * [LAZY] does nothing.
   */
  public operator fun <T> invoke(block: suspend () -> T, completion: Continuation<T>): Unit = when (this) {
    // The cancellable start checks cancellation first, so a coroutine cancelled before it is
    // dispatched never runs its body.
    DEFAULT -> block.startCoroutineCancellable(completion)
    // Resumes without a cancellation check, so the body starts even if the job was cancelled
    // before dispatch.
    ATOMIC -> block.startCoroutine(completion)
    // Runs in the caller's thread until the first suspension, skipping the dispatcher for that
    // first stretch.
    UNDISPATCHED -> block.startCoroutineUnintercepted(completion)
    // The caller must start the coroutine later, or it never runs.
    LAZY -> Unit // will start lazily
  }

  /**
   * Starts the corresponding block with receiver as a coroutine with this coroutine start strategy.
   *
   * * [DEFAULT] uses [Block.startCoroutineCancellable].
   * * [ATOMIC] uses [Block.startCoroutineWithReceiver].
   * * [UNDISPATCHED] uses [Block.startCoroutineUndispatchedWithReceiver].
   * * [LAZY] does nothing.
   */
  public operator fun <R, T> invoke(block: suspend R.() -> T, receiver: R, completion: Continuation<T>): Unit = when (this) {
    // Same dispatch rules as the overload above, with the receiver bound as this inside the block.
    DEFAULT -> block.startCoroutineCancellable(receiver, completion)
    // Uses the receiver starter declared alongside, which resumes without a cancellation check.
    ATOMIC -> block.startCoroutineWithReceiver(receiver, completion)
    UNDISPATCHED -> block.startCoroutineUnintercepted(receiver, completion)
    LAZY -> Unit // will start lazily
  }

  /**
   * Returns `true` when this start option is [LAZY].
   */
  @ExperimentalCoroutinesApi
  public val isLazy: Boolean get() = this === LAZY
}
