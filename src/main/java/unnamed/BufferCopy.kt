/*
 * Copies bytes from a Source or a byte array into this Output in chunks. Each pass fills the
 * current head buffer up to its free space (limit minus write position), subtracts that from the
 * remaining count and asks prepareWriteHead for the next head. afterHeadWrite runs in finally, so
 * it follows even a failed write.
 */
package unnamed

import kotlin.math.min

/**
 * Writes bytes from [src] to this sink.
 */
fun Output.writeFrom(src: Source, length: Int = src.writePosition() - src.readPosition()) {
    var s = prepareWriteHead(this, 1, null)
    var remaining = length

    try {
        while (true) {
            val toWrite = min(remaining, s.limit() - s.writePosition())
            writeBufferFully(s, src, toWrite)
            remaining -= toWrite
            // With a length of 0, one zero-byte write still happens before the loop exits here.
            if (remaining <= 0) break
            s = prepareWriteHead(this, 1, s)
        }
    } finally {
        this.afterHeadWrite()
    }
}

/**
 * Writes bytes from [src] to this sink.
 */
fun Output.writeBytes(src: ByteArray, offset: Int = 0, length: Int = src.size - offset) {
    var s = prepareWriteHead(this, 1, null)
    var remaining = length
    var off = offset

    try {
        while (true) {
            val toWrite = min(remaining, s.limit() - s.writePosition())
            writeBytesFully(s, src, off, toWrite)
            off += toWrite
            remaining -= toWrite
            if (remaining <= 0) break
            s = prepareWriteHead(this, 1, s)
        }
    } finally {
        this.afterHeadWrite()
    }
}
