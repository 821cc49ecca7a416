/*
 * Incomplete state with no job list; its constructor flag alone decides Active or New.
 */
package unnamed

class EmptyState(private val active: Boolean): IncompleteState {

    override fun isActive() = active

    override fun getList(): JobNodeList? {
        return null
    }

    override fun toString(): String {
        return "Empty{${if (isActive()) "Active" else "New"}}"
    }
}
