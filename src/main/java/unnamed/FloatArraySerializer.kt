/*
 * Serializes FloatArray as a list of float elements, reading each into a growing builder and
 * writing the first size entries.
 */
package unnamed

import kotlinx.serialization.builtins.serializer

object FloatArraySerializer :
    PrimitiveArraySerializer<Float, FloatArray, FloatArrayBuilder>(Float.serializer()) {
    override fun FloatArray.collectionSize(): Int = size
    override fun empty(): FloatArray = FloatArray(0)
    override fun FloatArray.toBuilder(): FloatArrayBuilder = FloatArrayBuilder(this)
    /**
     * Appends in arrival order; index only goes to the decoder, not to the builder position.
     */
    override fun readElement(decoder: CompositeDecoder, index: Int, builder: FloatArrayBuilder, checkIndex: Boolean) {
        builder.append(decoder.decodeFloatElement(descriptor, index))
    }
    override fun writeContent(encoder: ElementEncoder, content: FloatArray, size: Int) {
        for (i in 0 until size) encoder.encodeFloatElement(descriptor, i, content[i])
    }
}
