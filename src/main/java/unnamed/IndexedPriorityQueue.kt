/*
 * Binary min-heap whose nodes record their own slot and owning queue, so a given node can be
 * removed without a search. add, peek, remove and poll lock on the queue. Every swap rewrites both
 * nodes' indices, keeping node.index equal to the node's position in the array. Removal detaches a
 * node by clearing its current and setting its index to -1.
 */
package unnamed

open class IndexedPriorityQueue<T> where T : ListCursor, T : Comparable<T> {
    /**
     * Allocated lazily with 4 slots and doubled when full; unused slots hold null.
     */
    private var heap: Array<T?>? = null

    /**
     * Volatile, so size and isEmpty, which read without the lock, see the latest count.
     */
    @Volatile
    private var _size: Int = 0

    @Suppress("UNCHECKED_CAST")
    fun add(node: T) {
        synchronized(this) {
            // A non-null current marks the node as queued; remove relies on this.
            node.current = this
            val rss = grow()
            rss[size++] = node
            node.index = size - 1
            siftUp(size - 1)
        }
    }

    fun peek(): T? {
        return synchronized(this) {
            peekUnlocked()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun grow(): Array<T?> {
        return heap?.let {
            if (size >= it.size) {
                // For example, a full heap of 4 grows to 8 slots before the new node is stored.
                val expandedSize = size shl 1
                heap = it.copyOf(expandedSize)
                heap!!
            } else {
                it
            }
        } ?: run {
            val rss = arrayOfNulls<ListCursor>(4) as Array<T?>
            heap = rss
            rss
        }
    }

    fun remove(node: T): Boolean {
        return synchronized(this) {
            if (node.current != null) {
                removeAt(node.index)
                true
            } else {
                false
            }
        }
    }

    private fun removeAt(index: Int): T {
        val heap = heap!!

        val removed = heap[index]

        // After the decrement, size is the index of the last element, which fills the gap.
        size--

        if (index < size) {
            // The moved-in last element may be smaller than the parent or larger than the
            // children, so exactly one direction of sifting is needed.
            swap(index, size)
            // move the swapped-in node up or down to restore heap order
            val parent = (index - 1) / 2
            if (index > 0 && heap[index]!! < heap[parent]!!) {
                swap(index, parent)
                siftUp(parent)
            } else {
                siftDown(fromIndex = index)
            }
        }

        // The removed node always ends up at this slot, either moved there by the swap or already
        // last, so this detaches the removed node and frees its slot.
        val lastElement = heap[size]!!
        lastElement.current = null
        lastElement.index = -1
        heap[size] = null

        return removed!!
    }

    fun poll(): T? =
        synchronized(this) {
            if (size > 0) {
                removeAt(0)
            } else {
                null
            }
        }

    fun isEmpty(): Boolean {
        return size == 0
    }

    /**
     * When the queue is empty, slot 0 has been nulled, so this also returns null.
     */
    private fun peekUnlocked(): T? {
        val h = heap
        if (h != null) {
            return h[0]
        } else {
            return null
        }
    }

    private fun siftDown(fromIndex: Int) {
        var i = fromIndex

        while (true) {
            var j = 2 * i + 1

            if (j >= size) {
                break
            }

            // Children of i sit at 2i+1 and 2i+2; the smaller one is chosen so the parent is
            // swapped with the minimum.
            if (j + 1 < size && heap!![j + 1]!! < heap!![j]!!) {
                j++
            }

            // Stops once the node is no greater than its smaller child, which also leaves equal
            // keys in place.
            if (!(heap!![i]!! > heap!![j]!!)) {
                break
            }

            swap(i, j)
            i = j
        }
    }

    private fun siftUp(fromIndex: Int) {
        var i = fromIndex

        while (i > 0) {
            val current = heap!![i]
            val parent = heap!![(i - 1) / 2]

            // Stops when the parent is not greater, so equal keys do not move.
            if (parent!! <= current!!) {
                break
            }

            swap(i, (i - 1) / 2)
            i = (i - 1) / 2
        }
    }

    private fun swap(i: Int, j: Int) {
        heap!!.let { tmp ->
            val a = tmp[j]
            val b = tmp[i]
            tmp[i] = a
            tmp[j] = b
            a!!.index = i
            b!!.index = j
        }
    }

    var size: Int
        get() = _size
        private set(value) { _size = value }
}
