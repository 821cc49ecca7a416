package unnamed

/**
 * One fixed-size buffer of a LockFreeQueue. tryAdd answers 0 when the element was added, 1 when
 * this buffer is full or frozen (move on to next()), 2 when the queue is closed. next() freezes
 * this buffer and hands its elements to a buffer twice the size; a frozen buffer polls as FROZEN.
 */
internal class LockFreeQueueCore<E>(private val capacity: Int, private val singleConsumer: Boolean) {
    private val items = ArrayDeque<E>(capacity)
    private var frozen = false
    private var closed = false
    private var nextCore: LockFreeQueueCore<E>? = null

    @Synchronized
    fun tryAdd(element: E): Int = when {
        closed -> 2
        frozen -> 1
        items.size >= capacity -> {
            frozen = true
            1
        }
        else -> {
            items.addLast(element)
            0
        }
    }

    /** False when this buffer is frozen and the queue has to be closed in next() instead. */
    @Synchronized
    fun close(): Boolean {
        if (frozen) return false
        closed = true
        return true
    }

    /** The oldest element, null when there is none, FROZEN when next() has taken over. */
    @Synchronized
    fun poll(): Any? = when {
        frozen -> FROZEN
        items.isEmpty() -> null
        else -> items.removeFirst()
    }

    @Synchronized
    fun next(): LockFreeQueueCore<E> {
        frozen = true
        return nextCore ?: LockFreeQueueCore<E>(capacity * 2, singleConsumer).also { core ->
            core.items.addAll(items)
            core.closed = closed
            items.clear()
            nextCore = core
        }
    }

    @Synchronized
    fun size(): Int = items.size

    companion object {
        val FROZEN = BracketedText("REMOVE_FROZEN")
    }
}
