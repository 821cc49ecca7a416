/*
 * Builder whose build hands the accumulated headersMap to CaseAwareStringValues, passing true.
 */
package unnamed

internal class BufferImpl(size: Int = 8) : StringValuesBuilder(true, size), Buffer2 {
    override fun build(): StringValues = CaseAwareStringValues(true, headersMap)
}
