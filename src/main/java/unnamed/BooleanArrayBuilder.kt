/*
 * Collects booleans in a buffer that starts as content and is filled after it. build copies out
 * exactly the filled part.
 */
package unnamed

/**
 * Appends booleans after [content], growing the buffer at least twofold when full.
 */
class BooleanArrayBuilder(content: BooleanArray) : PrimitiveArrayBuilder<BooleanArray>() {
    private var buffer: BooleanArray = content
    /**
     * Appends start after the given content, not at index zero.
     */
    private var position: Int = content.size

    init {
        ensureCapacity(10)
    }

    override fun size(): Int = position

    override fun ensureCapacity(requiredCapacity: Int) {
        // Grows to at least double the size. For example, a full buffer of 10 asked for 11 becomes
        // max(11, 20) = 20.
        if (buffer.size < requiredCapacity) buffer = buffer.copyOf(requiredCapacity.coerceAtLeast(buffer.size * 2))
    }

    fun append(value: Boolean) {
        ensureCapacity()
        buffer[position++] = value
    }

    override fun build(): BooleanArray = buffer.copyOf(position)
}
