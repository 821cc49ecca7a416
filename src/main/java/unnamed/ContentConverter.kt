package unnamed

import java.nio.charset.Charset

/**
 * Converts values to outgoing content and incoming content back to values.
 */
public interface ContentConverter {
    /**
     * Serialize [value] of type [typeInfo] to an outgoing content.
     *
     * @param contentType is a content type to serialize
     * @param charset to encode a text content
     * @param typeInfo specifies type information to be serialized
     * @param value is a value to be serialized
     * @return serialized content or `null`
     */
    public suspend fun serialize(
        contentType: ContentType,
        charset: Charset,
        typeInfo: TypeInfo,
        value: Any?
    ): OutgoingContent?

    /**
     * Deserialize [content] into an instance of type [typeInfo].
     * @return a deserialized value or `null`
     *
     * @param charset to decode a text content
     * @param typeInfo specifies type information to be deserialized
     * @param content is a content to be deserialized
     */
    public suspend fun deserialize(
        charset: Charset,
        typeInfo: TypeInfo,
        content: ByteReadChannel
    ): Any?
}
