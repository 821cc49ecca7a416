package unnamed

/**
 * Encodes values to strings and decodes them back through serializers.
 */
internal interface StringCodec : EncodingFormat {
    fun <T> encodeValue(serializer: ValueSerializer<in T>, value: T): String
    fun <T> decodeValue(deserializer: ObjectSerializer<T>, string: String): T
}
