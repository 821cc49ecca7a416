/*
 * Copies the buffer's remaining bytes into a new array, moving the buffer's position up to its
 * limit.
 */
package unnamed

import java.nio.ByteBuffer

internal fun ByteBuffer.toByteArray(): ByteArray {
    return ByteArray(remaining()).also { byteArray -> get(byteArray) }
}
