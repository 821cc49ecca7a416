/*
 * Declares suspending read, discard and cancel operations on a byte source, plus a lazily built
 * shared channel.
 */
package unnamed

import java.nio.ByteBuffer

interface ByteReadChannel {
    suspend fun readRemaining(limit: Long = Long.MAX_VALUE): ByteReadPacket
    fun cancel(cause: Throwable?): Boolean
    suspend fun readByteBuffer(dst: ByteBuffer): Int
    suspend fun discard(max: Long): Long
    suspend fun readArray(dst: ByteArray, offset: Int, length: Int): Int
    suspend fun readBuffer(dst: ChunkBuffer): Int
    val availableForRead: Int
    val closedCause: Throwable?
    val isClosedForRead: Boolean

    companion object {
        /**
         * Created and closed on first access only; later reads of bufferPool reuse that one
         * instance.
         */
        private val poolLazy = lazy {
            val pool = createByteChannel()
            pool.close()
            pool
        }

        // Shared channel that has already been closed.
        val bufferPool: ByteReadChannel
            get() = poolLazy.value
    }
}
