package unnamed

import java.nio.charset.CharsetDecoder
import java.nio.charset.CharsetEncoder
import kotlin.math.max

/**
 * Decodes at most [max] characters from [input].
 */
public fun CharsetDecoder.decodeToString(input: Input, max: Int = Int.MAX_VALUE): String {
    // Capacity hint capped at max: with max 10 and an estimate of 4096, the builder starts at 10.
    val estimated = minOf(max.toLong(), input.estimateSize()).toInt()
    return buildString(estimated) {
        CharsetCodecs.decodeToBuilder(this@decodeToString, input, this, max)
    }
}

/**
 * Encodes the characters of [input] from [fromIndex] until [toIndex] into a new packet.
 * The packet builder is released if encoding fails.
 */
@Suppress("unused", "MemberVisibilityCanPrivate")
public fun CharsetEncoder.encodeToPacket(input: CharSequence, fromIndex: Int = 0, toIndex: Int = input.length): ByteReadPacket {
    val packetBuilder = BytePacketBuilder()
    try {
        encodeChars(packetBuilder, input, fromIndex, toIndex)
        return packetBuilder.build()
    } catch (cause: Throwable) {
        // Releasing on failure keeps the builder's buffers from leaking; the cause is still
        // rethrown.
        packetBuilder.release()
        throw cause
    }
}

/**
 * Calls [CharsetCodecs.encodeOnce] into [dst] until it reports completion.
 * @return number of bytes written
 */
@Suppress("unused")
private fun CharsetEncoder.encodeRemaining(dst: Output): Int {
    var encoded = 0
    var rc = 1
    var buffer = dst.prepareWrite(minSize = 1, current = null)
    try {
        do {
            val before = buffer.writeRemaining
            rc = CharsetCodecs.encodeOnce(this, buffer).let {
                // A true result sets rc to 0 and ends the loop; otherwise rc keeps growing and
                // another buffer is requested.
                if (it) 0 else rc + 1
            }
            // Bytes written are measured by how much writeRemaining dropped.
            encoded += before - buffer.writeRemaining
            if (rc <= 0) break

            buffer = dst.prepareWrite(minSize = 1, current = buffer)
        } while (true)
    } finally {
        dst.afterHeadWrite()
    }

    return encoded
}

/**
 * Encodes the characters of [input] from [fromIndex] until [toIndex] into [destination].
 * @return number of bytes written
 */
@Suppress("unused", "MemberVisibilityCanPrivate")
public fun CharsetEncoder.encodeChars(destination: Output, input: CharSequence, fromIndex: Int, toIndex: Int): Int {
    // An empty or reversed range encodes nothing and returns 0.
    if (fromIndex >= toIndex) return 0

    var encoded = 0
    var bytes = 0
    var minSize = 1
    var buffer = destination.prepareWrite(minSize = 1, current = null)
    try {
        do {
            val before = buffer.writeRemaining
            val chars = CharsetCodecs.encodeChunk(
                this,
                input,
                fromIndex + encoded,
                toIndex,
                buffer
            )
            check(chars >= 0)

            encoded += chars
            bytes += before - buffer.writeRemaining

            minSize = when {
                // All characters consumed, so the loop stops.
                fromIndex + encoded >= toIndex -> 0
                // No characters fit, so at least 8 bytes are requested for the next chunk.
                chars == 0 -> 8
                else -> 1
            }
            if (minSize <= 0) break

            buffer = destination.prepareWrite(minSize, buffer)
        } while (true)
    } finally {
        destination.afterHeadWrite()
    }

    // Adds the encoder's trailing output after all characters are encoded.
    return bytes + encodeRemaining(destination)
}

internal fun Input.estimateSize(): Long = when (this) {
    is ByteReadPacket -> remaining
    else -> max(remaining, 0x10)
}
