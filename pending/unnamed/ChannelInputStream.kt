/*
 * Exposes a ByteReadChannel as a blocking InputStream. Each read hands its buffer to the inner
 * adapter, whose suspending loop fills it from the channel. At end of input the loop completes the
 * shared job and finishes with -1. Reads and close are synchronized, so only one caller drives the
 * adapter at a time.
 */
package unnamed

import java.io.IOException
import java.io.InputStream

class ChannelInputStream(parent: CancellationTask?, private val channel: ByteReadChannel) : InputStream() {
    init {
        BlockingGuard.ensureNotBlocking()
    }

    private val completable: CompletableTask = createJob(parent)
    private val adapter = ChannelAdapter(parent)
    private var singleByteBuffer: ByteArray? = null

    @Synchronized
    @Throws(IOException::class)
    override fun close() {
        super.close()
        channel.awaitContent()
        if (!completable.isCompleted) {
            completable.cancel()
        }
        adapter.release()
    }

    @Synchronized
    override fun read(): Int {
        // Allocates the one-byte buffer on first use and reuses it for later single-byte reads.
        val buf = singleByteBuffer ?: ByteArray(1).also { singleByteBuffer = it }
        val rc = adapter.readInto(buf, 0, 1)
        if (rc == -1) return -1
        check(rc == 1) { "rc should be 1 or -1 but got $rc" }
        // Masking with 0xff turns a byte of -1 into 255, so -1 still means only end of input.
        return buf[0].toInt().and(0xff)
    }

    @Synchronized
    override fun read(b: ByteArray?, off: Int, len: Int): Int {
        return adapter.readInto(b!!, off, len)
    }

    override fun available(): Int {
        return channel.availableForRead
    }

    private inner class ChannelAdapter(parent: CancellationTask?) : InputAdapter(parent) {
        // Fills each buffer handed over by the reader until the channel reports end of input.
        override suspend fun loop() {
            var rc = 0
            result = rc
            do {
                rc = channel.readArray(awaitBuffer(), offset, length)
                if (rc == -1) break
                result = rc
            } while (true)
            completable.complete()
            finish(rc)
        }
    }
}
