/*
 * Collects shorts into a growing buffer, appending after the given data, and build returns a copy
 * trimmed to the count written.
 */
package unnamed

internal class ShortArrayBuilder(bufferWithData: ShortArray) : PrimitiveArrayBuilder<ShortArray>() {
    private var buffer: ShortArray = bufferWithData
    private var position: Int = bufferWithData.size

    init {
        ensureCapacity(10)
    }

    // Grows the buffer so that it holds at least requiredCapacity elements
    override fun ensureCapacity(requiredCapacity: Int) {
        // The buffer grows to at least double its size: size 10 needing 11 becomes 20.
        if (buffer.size < requiredCapacity) buffer = buffer.copyOf(requiredCapacity.coerceAtLeast(buffer.size * 2))
    }

    fun append(value: Short) {
        ensureCapacity()
        buffer[position++] = value
    }

    override fun size(): Int = position
    override fun build(): ShortArray = buffer.copyOf(position)
}
