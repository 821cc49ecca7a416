/*
 * Fits BooleanArray into PrimitiveArraySerializer by supplying its size, empty value, builder and
 * a per-element read and write.
 */
package unnamed

import kotlinx.serialization.builtins.serializer

object BooleanArraySerializer : PrimitiveArraySerializer<Boolean, BooleanArray, BooleanArrayBuilder>(Boolean.serializer()) {
    override fun BooleanArray.collectionSize(): Int = size

    override fun empty(): BooleanArray = BooleanArray(0)

    override fun BooleanArray.toBuilder(): BooleanArrayBuilder = BooleanArrayBuilder(content = this)

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: BooleanArrayBuilder, checkIndex: Boolean) {
        // Appends in arrival order and ignores checkIndex, so index only selects the element being
        // decoded.
        builder.append(decoder.decodeBooleanElement(descriptor, index))
    }

    override fun writeContent(encoder: ElementEncoder, content: BooleanArray, size: Int) {
        // Writes only the first size entries, each under its own position as the element index.
        for (i in 0 until size) encoder.encodeBooleanElement(descriptor, i, content[i])
    }
}
