package unnamed

import java.nio.ByteBuffer

/**
 * A collection of empty buffers that can be considered singletons.
 */
internal object EmptyBuffers {

  /**
   * Has zero capacity, so any put into it overflows.
   */
  val emptyBuffer: ByteBuffer = ByteBuffer.allocate(0)

  val emptyHolder: EmptyHolder = EmptyHolder(0)
}
