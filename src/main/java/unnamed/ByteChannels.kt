package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Passing byte channels on between the steps of a transfer.
 */
object ByteChannels {
    /** Hands [source] on to the next step as it is; its content length, if known, is kept. */
    @Suppress("UNUSED_PARAMETER")
    fun forward(source: ByteReadChannel, contentLength: Boolean, coroutineContext: CoroutineContext): ByteReadChannel = source
}

/** The scope a source transformer runs in. */
typealias TransformScope = CoroutineScope

/** The bytes a source transformer reads and gives on. */
typealias ByteInput = ByteReadChannel

/** A source whose bytes are counted in longs. */
interface LongSource {
    /** Reads up to [max] bytes and says how many were read. */
    fun readAtMost(max: Long): Long
}
