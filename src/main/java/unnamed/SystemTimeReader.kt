package unnamed

/**
 * Monotonic clock in nanoseconds; only differences between readings mean anything.
 */
object SystemTimeReader {
    fun read(): Long = System.nanoTime()

    override fun toString(): String = "TimeSource(System.nanoTime())"
}
