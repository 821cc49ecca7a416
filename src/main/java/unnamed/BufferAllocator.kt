package unnamed

import java.nio.ByteBuffer

/**
 * Hands out heap byte buffers of one [size].
 */
class BufferAllocator(private val size: Int) {
    fun buffer(): ByteBuffer = ByteBufferAllocator.acquire(size)

    companion object {
        private val default = BufferAllocator(4096)

        /** The allocator of 4 KiB buffers shared by the channels. */
        fun defaultInstance(): BufferAllocator = default
    }
}

/** How big a channel's buffers are. */
class BufferSettings(val bufferSize: Int = 4096)

/** A byte channel whose buffers a [ChannelBufferHolder] keeps. */
interface IoChannel {
    /** The channel that does the work: this one unless it stands in for another. */
    fun resolved(): IoChannel = this

    fun state(): State

    /** What the channel currently runs with. */
    class State(val settings: BufferSettings)
}
