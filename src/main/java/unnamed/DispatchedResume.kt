/*
 * A Runnable that, when a thread runs it, resumes a suspended coroutine with Unit on that thread.
 * The opt-in is needed because resumeUndispatched is an experimental coroutines API.
 */
@file:OptIn(ExperimentalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi

private class DispatchedResume(
    private val dispatcher: CoroutineDispatcher,
    private val continuation: CancellableContinuation<Unit>
) : Runnable {
    /**
     * The dispatcher is the receiver, so the resume runs right here and does not call that
     * dispatcher's dispatch again.
     */
    override fun run() = with(continuation) { dispatcher.resumeUndispatched(Unit) }
}
