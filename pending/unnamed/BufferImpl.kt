package unnamed

/**
 * The initial size defaults to 8. build wraps the collected values in a ValuesMapImpl.
 */
internal class BufferImpl(size: Int = 8) : ValuesMapBuilder(true, size), Buffer2 {
    override fun build(): ValuesMap = ValuesMapImpl(valuesMap())
}
