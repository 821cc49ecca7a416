/*
 * FIFO ring buffer whose head and tail indices wrap by masking with size − 1, so capacity must
 * stay a power of two (it starts at 16 and doubles).
 */
package unnamed

internal open class ArrayQueue<T : Any> {
    private var buffer = arrayOfNulls<Any>(16)

    private var head = 0

    private var tail = 0

    public fun addLast(element: T) {
        buffer[tail] = element
        tail = (tail + 1) and (buffer.size - 1)
        // tail reaching head after an add means full, not empty, so it grows at once; e.g. size 16
        // with head 5 copies slots 5..15 to 0..10 and 0..4 to 11..15, then head 0, tail 16.
        if (tail == head) grow()
    }

    private fun grow() {
        val oldSize = buffer.size
        val newBuffer = arrayOfNulls<Any?>(oldSize shl 1)
        buffer.copyInto(newBuffer, 0, head, oldSize)
        buffer.copyInto(newBuffer, oldSize - head, 0, head)
        buffer = newBuffer
        head = 0
        tail = oldSize
    }

    public fun removeFirst(): T? {
        val head = head
        if (head == tail) return null
        val buffer = buffer
        val result = buffer[head]
        buffer[head] = null
        this.head = (head + 1) and (buffer.size - 1)
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    public fun isEmpty(): Boolean = head == tail
}
