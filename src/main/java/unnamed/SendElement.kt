/*
 * Queued send element that offers pollResult and resumes cont with Unit. tryResumeSend returns
 * null if cont refuses, and otherwise finishes otherOp's prepare and returns the token that
 * completeResumeSend passes back. On close, cont resumes with the send exception.
 */
package unnamed

import kotlin.coroutines.resumeWithException
import unnamed.DebugStrings.classSimpleName
import unnamed.DebugStrings.hexAddress

internal open class PendingSendElement<E>(
    override val pollResult: E,
    @JvmField val cont: ResumeCont<Unit>
) : Send() {
    override fun resumeSendClosed(closed: Closed<*>) = cont.resumeWithException(closed.sendException())

    override fun tryResumeSend(otherOp: ListNode.PrepareOp?): BracketedText? {
        cont.tryResume(Unit, otherOp?.desc) ?: return null
        otherOp?.finishPrepare()
        return ResumeTokens.resumeToken
    }

    override fun completeResumeSend() = cont.completeResume(ResumeTokens.resumeToken)
    override fun toString(): String = "${classSimpleName(this)}@${hexAddress(this)}($pollResult)"
}
