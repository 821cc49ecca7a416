/*
 * Wraps an input stream so that closing it also ends the HTTP response linked to the pipeline
 * context. Reads and available() pass straight through to the wrapped stream. close() closes that
 * stream and then completes the response's job, but only when that job is a CompletableJob.
 */
package unnamed

import io.ktor.client.statement.HttpResponseContainer
import java.io.InputStream
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

internal class ContentInputStream(
    private val stream: InputStream,
    private val processor: PipelineContext<HttpResponseContainer, HttpClientCall>
) : InputStream() {
    override fun read(): Int {
        return stream.read()
    }

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        return stream.read(b, off, len)
    }

    override fun close() {
        // The wrapped stream is closed before the call's response is completed.
        super.close()
        stream.close()
        (processor.context.response.coroutineContext[Job] as? CompletableJob)?.complete()
    }

    override fun available(): Int = stream.available()
}
