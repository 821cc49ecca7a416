/*
 * Holds two distinct marker objects, each a BracketedText with its own label.
 */
package unnamed

object DecisionConstants {
@JvmField val noDecision: Any = BracketedText("NO_DECISION")
@JvmField val retryAtomic: Any = BracketedText("RETRY_ATOMIC")
}
