/*
 * Forwards reads, skip and close to the wrapped stream; available reports a fixed large count
 * until any read returns -1, then zero, never decreasing with bytes read.
 */
package unnamed

import java.io.InputStream

class LimitedInputStream(private val delegate: InputStream) : InputStream() {

    private var remaining = 1073741824

    override fun read(): Int = delegate.read().onBytesRead()

    override fun read(b: ByteArray?): Int = delegate.read(b).onBytesRead()

    override fun read(b: ByteArray?, off: Int, len: Int): Int = delegate.read(b, off, len).onBytesRead()

    private fun Int.onBytesRead() = also { if (it == -1) remaining = 0}

    override fun available(): Int = remaining

    override fun close() = delegate.close()

    override fun skip(n: Long): Long = delegate.skip(n)
}
