package unnamed

import java.io.InputStream

internal class ContentInputStream(
    private val stream: InputStream,
    private val processor: PipelineContext<HttpResponseContainer, HttpClientCall>
) : InputStream() {
    /**
     * Reads delegate unchanged, so -1 at end of stream passes through.
     */
    override fun read(): Int {
        return stream.read()
    }

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        return stream.read(b, off, len)
    }

    override fun close() {
        // The wrapped stream is closed before processor.context.e().c() runs.
        super.close()
        stream.close()
        processor.context.e().c()
    }

    override fun available(): Int = stream.available()
}
