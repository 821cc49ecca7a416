package unnamed

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * A byte channel read and written in order, one side at a time, that can hand its content on to
 * another such channel.
 */
interface SequentialChannel {
    fun closedCause(): Throwable?
    fun close(cause: Throwable?): Boolean
    suspend fun awaitContent(): Boolean
    /** Moves up to [limit] buffered bytes straight to [dst]; returns how many moved. */
    suspend fun transferTo(dst: SequentialChannel, limit: Long): Long
    fun flush()
    fun availableForWrite(): Int
    suspend fun awaitFreeSpace(count: Int)
    suspend fun readAvailable(dst: PacketBuffer): Int
    suspend fun writeFully(src: PacketBuffer)
}

/**
 * A reusable byte buffer for copying between channels; [resetForWrite] readies it for up to
 * [limit] bytes.
 */
class PacketBuffer(val bytes: ByteArray) {
    var limit: Int = bytes.size
        private set

    fun capacity(): Int = bytes.size

    fun resetForWrite(limit: Int) {
        this.limit = limit
    }

    fun release(pool: Pool) = pool.recycle(this)

    /** Keeps released buffers for the next [borrow]. */
    class Pool(private val size: Int) {
        private val free = ConcurrentLinkedQueue<PacketBuffer>()

        fun borrow(): PacketBuffer = free.poll() ?: PacketBuffer(ByteArray(size))

        fun recycle(buffer: PacketBuffer) {
            free.offer(buffer)
        }
    }

    companion object {
        private val shared = Pool(4096)

        /** The pool of 4 KiB buffers the copy helpers share. */
        fun pool(): Pool = shared
    }
}
