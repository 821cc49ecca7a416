/*
 * Buffer pool that allocates a new heap buffer per acquire and discards released ones.
 */
package unnamed

import java.nio.ByteBuffer

object ByteBufferAllocator : BufferPool {
  override fun acquire(size: Int): ByteBuffer {
    return ByteBufferUtil.checkBuffer(ByteBuffer.allocate(size))
  }

  override fun release(instance: ByteBuffer) {}
}
