/*
 * Holds a resolved channel together with a default buffer and allocator, and reads buffer settings
 * from that resolved channel's state.
 */
package unnamed

import java.nio.ByteBuffer

/**
 * Wrapper class for buffer manipulation
 */
internal class ChannelBufferHolder(channel: IoChannel) {
    var channel: IoChannel = channel.resolved()
    var buffer: ByteBuffer = BufferAllocator.defaultInstance().buffer()
    var allocator: BufferAllocator = BufferAllocator.defaultInstance()
    var bufferSettings: BufferSettings = this.channel.state().settings
}
