package unnamed

/**
 * Represents a builder that collects elements into a resulting [Array].
 */
sealed class ListBuilder<Array> {
    /**
     * Builds a resulting array.
     */
    internal abstract fun build(): Array

    /**
     * Returns the current size of a collection.
     */
    internal abstract fun getSize(): Int

    /**
     * Ensures that the capacity is at least [requiredCapacity].
     */
    internal abstract fun ensureCapacity(requiredCapacity: Int = getSize() + 1)
}
