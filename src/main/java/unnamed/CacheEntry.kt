/*
 * Holds the cached metadata of an HTTP response, which is the request and response timestamps,
 * whether TLS was used, and the headers. It can be built from a live okhttp Response or read back
 * from a line-based text stream. The stream constructor reads fields in the exact order writeTo
 * emits them.
 */
package unnamed

import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okio.BufferedSink
import okio.BufferedSource

class CacheEntry {
  val sentRequestAtMillis: Long
  val receivedResponseAtMillis: Long
  val tls: Boolean
  val headers: Headers

  /**
   * NONE means there is no locking, so the first access from concurrent threads may parse the
   * header twice.
   */
  val cacheControl: CacheControl by lazy(LazyThreadSafetyMode.NONE) {
                                          CacheControl.parse(headers)
                                        }

  val contentType: MediaType? by lazy(LazyThreadSafetyMode.NONE) {
                                       headers["Content-Type"]?.toMediaTypeOrNull()
                                     }

  constructor(source: BufferedSource) {
    // Each field is one newline-terminated decimal line. A missing newline or a non-numeric line
    // throws.
    sentRequestAtMillis = source.readUtf8LineStrict().toLong()
    receivedResponseAtMillis = source.readUtf8LineStrict().toLong()
    // Any positive number counts as TLS, so writeTo's 1 reads back as true and 0 as false.
    tls = source.readUtf8LineStrict().toInt().let { num -> num > 0 }

    val headersCount: Int = source.readUtf8LineStrict().toInt()
    val headersBuilder: Headers.Builder = Headers.Builder()

    repeat(headersCount) {
      // Each line is parsed as "name: value", which matches the lines writeTo writes.
      headersBuilder.add(source.readUtf8LineStrict())
    }

    headers = headersBuilder.build()
  }

  constructor(response: Response) {
    sentRequestAtMillis = response.sentRequestAtMillis
    receivedResponseAtMillis = response.receivedResponseAtMillis
    // A response counts as TLS only when it carries a handshake.
    tls = response.handshake != null
    headers = response.headers
  }

  fun writeTo(sink: BufferedSink) {
    sink.writeDecimalLong(sentRequestAtMillis).writeByte('\n'.code)
    sink.writeDecimalLong(receivedResponseAtMillis).writeByte('\n'.code)
    sink.writeDecimalLong(if(tls) 1 else 0).writeByte('\n'.code)
    // The header count comes first so the reader knows how many header lines follow.
    sink.writeDecimalLong(headers.size.toLong()).writeByte('\n'.code)

    for(i in 0 until headers.size) {
      sink.writeUtf8(headers.name(i))
          .writeUtf8(": ")
          .writeUtf8(headers.value(i))
          .writeByte('\n'.code)
    }
  }
}
