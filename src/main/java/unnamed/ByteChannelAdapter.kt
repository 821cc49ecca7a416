package unnamed

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.readAvailable
import java.io.Closeable
import java.nio.ByteBuffer

/**
 * A [ByteReadChannel] over a ktor byte channel: reads come from what is written to [channel],
 * and [close] ends it for writing, so readers see the end once they have read everything.
 */
class ByteChannelAdapter(val channel: ByteChannel = ByteChannel()) : ByteReadChannel, Closeable {
    override suspend fun readRemaining(limit: Long): ByteReadPacket = channel.readRemaining(limit)
    override fun cancel(cause: Throwable?): Boolean = channel.cancel(cause)
    override suspend fun readByteBuffer(dst: ByteBuffer): Int = channel.readAvailable(dst)
    override suspend fun discard(max: Long): Long = channel.discard(max)
    override suspend fun readArray(dst: ByteArray, offset: Int, length: Int): Int = channel.readAvailable(dst, offset, length)
    override suspend fun readBuffer(dst: ChunkBuffer): Int = channel.readAvailable(dst)
    override val availableForRead: Int get() = channel.availableForRead
    override val closedCause: Throwable? get() = channel.closedCause
    override val isClosedForRead: Boolean get() = channel.isClosedForRead
    override fun close() {
        channel.close(null)
    }
}

/** A new open channel; what is written to it becomes readable. */
fun createByteChannel(): ByteChannelAdapter = ByteChannelAdapter()
