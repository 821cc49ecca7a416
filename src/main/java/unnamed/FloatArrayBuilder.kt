/*
 * Collects floats into a growable array, counting the given array's contents as already appended;
 * build returns a copy trimmed to that count.
 */
package unnamed

/**
 * Appends floats after [bufferWithData], growing the buffer at least twofold when full.
 */
class FloatArrayBuilder(bufferWithData: FloatArray) : PrimitiveArrayBuilder<FloatArray>() {
    private var buffer: FloatArray = bufferWithData
    private var position: Int = bufferWithData.size

    init {
        ensureCapacity(10)
    }

    override fun size(): Int = position

    override fun ensureCapacity(requiredCapacity: Int) {
        // Example: 4 slots full, 5 needed, so it grows to max(5, 8) = 8.
        if (buffer.size < requiredCapacity) buffer = buffer.copyOf(requiredCapacity.coerceAtLeast(buffer.size * 2))
    }

    fun append(value: Float) {
        ensureCapacity()
        buffer[position++] = value
    }

    override fun build(): FloatArray = buffer.copyOf(position)
}
