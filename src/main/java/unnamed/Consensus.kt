/*
 * Decides an operation's outcome at most once. applyTo proposes a result only while no decision is
 * stored, a single compare-and-set keeps the first decision, and finish then always runs with
 * whichever decision won. Callers that come later, or lose the race, skip proposing and reuse the
 * stored decision.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Operation whose outcome is decided only once: the first decision stored in [_consensus] wins.
 */
internal abstract class Consensus<T> : PrioritizedItem() {
    override val node: Consensus<*> get() = this

    open fun priority(): Long = 0L

    @Volatile
    private var _consensus: Any? = DecisionConstants.noDecision

    val consensus: Any?
        get() = _consensus

    @Suppress("UNCHECKED_CAST")
    final override fun applyTo(affected: Any?): Any? {
        var decision = _consensus
        if (decision === DecisionConstants.noDecision) decision = decide(propose(affected as T))
        finish(affected as T, decision)
        return decision
    }

    abstract fun finish(affected: T, failure: Any?): Unit
    abstract fun propose(affected: T): Any?

    /**
     * Performing of CAS.
     */
    fun decide(decision: Any?): Any? {
        val consensus = _consensus
        if (consensus !== DecisionConstants.noDecision) return consensus
        // If the compare-and-set fails, another thread stored its decision first, so that winning
        // value is returned instead of the caller's proposal.
        return if (consensusUpdater.compareAndSet(this, DecisionConstants.noDecision, decision)) decision
        else _consensus
    }

    private companion object {
        private val consensusUpdater =
            AtomicReferenceFieldUpdater.newUpdater(Consensus::class.java, Any::class.java, "_consensus")
    }
}
