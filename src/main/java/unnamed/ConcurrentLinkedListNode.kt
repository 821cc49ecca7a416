package unnamed

/**
 * A node of a doubly linked list that grows only at its tail. remove() unlinks a node from its
 * neighbours; the tail is never unlinked, so new nodes can always be appended to it.
 */
internal abstract class ConcurrentLinkedListNode<N : ConcurrentLinkedListNode<N>>(prev: N?) {
    @Volatile
    private var next: N? = null

    @Volatile
    private var prev: N? = prev

    val isTail: Boolean get() = next == null

    abstract val isRemoved: Boolean

    /** Appends [value] after this node; false when this node already has a successor. */
    @Synchronized
    fun trySetNext(value: N): Boolean {
        if (next != null) return false
        next = value
        return true
    }

    fun remove() {
        val next = next ?: return
        synchronized(ConcurrentLinkedListNode::class.java) {
            val prev = prev
            prev?.next = next
            next.prev = prev
        }
    }
}
