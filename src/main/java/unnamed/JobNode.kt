package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.LockFreeLinkedListNode
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * A handler in [job]'s list of completion handlers; remove() takes it out of the list.
 */
@OptIn(InternalCoroutinesApi::class)
abstract class JobNode : LockFreeLinkedListNode(), (Throwable?) -> Unit {
    lateinit var job: Job
}

/**
 * Runs onCancellation when its job is cancelled.
 */
abstract class JobCancellationNode : JobNode() {
    abstract fun onCancellation(cause: Throwable?)

    override fun invoke(cause: Throwable?) = onCancellation(cause)
}

/**
 * Runs onCancellation only once its job actually starts to cancel, not when it is installed.
 */
abstract class LazyCompletionNode : JobNode() {
    abstract fun onCancellation(cause: Throwable?)
}
