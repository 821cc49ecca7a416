/*
 * Contract for handing out ByteBuffers of a requested size and taking them back.
 */
package unnamed

import java.nio.ByteBuffer

public interface BufferPool {
    
    public fun acquire(size: Int): ByteBuffer
    
    public fun release(instance: ByteBuffer)
}
