package unnamed

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * A collection of utility methods related to [ByteBuffer].
 */
internal object ByteBufferUtil {

  val EMPTY_BUFFER: ByteBuffer = checkBuffer(ByteBuffer.allocate(0).order(ByteOrder.BIG_ENDIAN))

  fun checkBuffer(buffer: ByteBuffer): ByteBuffer {
    return buffer
  }

  /**
   * Creates a slice of the specified `buffer` which starts at the `offset` and is of the
   * specified `length`.
   */
  fun sliceBuffer(buffer: ByteBuffer, offset: Int, length: Int): ByteBuffer {
    return checkBuffer(ByteBufferSlicer.slice(buffer, offset, length))
  }

  /**
   * Copies `length` bytes of `src` starting at `offset` into `destination` starting at
   * `destinationOffset`.
   */
  fun copyBytes(
      src: ByteBuffer,
      destination: ByteBuffer,
      offset: Int,
      length: Int,
      destinationOffset: Int
  ) {
    // Read-only buffers throw on array(), so they take the duplicate path. arrayOffset is added
    // because either buffer may be a view into a larger array.
    if (src.hasArray() && destination.hasArray() && !src.isReadOnly && !destination.isReadOnly) {
      System.arraycopy(src.array(), src.arrayOffset() + offset, destination.array(),
          destination.arrayOffset() + destinationOffset, length)
    } else {
      // Duplicates share content but not position or limit, so the caller's buffers keep their
      // own.
      val tmpSrc = src.duplicate()
      tmpSrc.position(offset)
      tmpSrc.limit(offset + length)
      val tmpDst = destination.duplicate()
      tmpDst.position(destinationOffset)
      tmpDst.put(tmpSrc)
    }
  }
}
