/*
 * Encodes a string once as an HTTP body, using the content type's charset, and exposes those
 * bytes, their length, the content type and an optional status.
 */
package unnamed

import io.ktor.http.content.OutgoingContent
import kotlin.text.Charsets

import io.ktor.http.charset
import io.ktor.utils.io.charsets.encodeToByteArray

class TextContent(private val text: String, contentType: ContentType, status: HttpStatusCode? = null) : OutgoingContent.ByteArrayContent() {
    /**
     * Encoding at construction keeps contentLength and bytes() consistent; with no charset in the
     * type UTF-8 is used, so "é" gives 2 bytes.
     */
    private val bytes: ByteArray = (contentType.charset() ?: Charsets.UTF_8).let { charset ->
        if (charset == Charsets.UTF_8) text.encodeToByteArray() else charset.newEncoder().encodeToByteArray(text, 0, text.length)
    }

    override val contentLength: Long get() = bytes.size.toLong()
    override val contentType: ContentType = contentType
    override val status: HttpStatusCode? = status

    override fun bytes(): ByteArray = bytes

    /**
     * Shows at most the first 30 characters of the text.
     */
    override fun toString(): String {
        return "TextContent[$contentType] \"${text.take(30)}\""
    }
}
