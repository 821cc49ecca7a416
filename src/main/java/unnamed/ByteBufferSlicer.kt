package unnamed

import java.nio.ByteBuffer

/**
 * Views of part of a buffer.
 */
object ByteBufferSlicer {
    /** The [length] bytes of [buffer] from [offset], sharing its content; its position is untouched. */
    fun slice(buffer: ByteBuffer, offset: Int, length: Int): ByteBuffer {
        val view = buffer.duplicate()
        view.position(offset)
        view.limit(offset + length)
        return view.slice()
    }
}
