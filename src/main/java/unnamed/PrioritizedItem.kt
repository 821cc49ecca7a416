/*
 * Base for items compared by their node's priority, with subclasses supplying the node and
 * applyTo.
 */
package unnamed

internal abstract class PrioritizedItem {
    fun isLessThan(that: PrioritizedItem): Boolean {
        // Returns false if either node is null.
        val node = node ?: return false
        val thatNode = that.node ?: return false
        val thisPriority = node.priority()
        val thatPriority = thatNode.priority()
        return thisPriority < thatPriority
    }

    abstract val node: Consensus<*>?

    abstract fun applyTo(affected: Any?): Any?

    override fun toString(): String =
        "${DebugStrings.classSimpleName(this)}@${DebugStrings.hexAddress(this)}"
}
