package unnamed

import java.io.Closeable
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CharsetDecoder
import java.nio.charset.CharsetEncoder
import io.ktor.utils.io.core.readBytes

/**
 * A chunk of bytes being written: the bytes before [writePosition] are data, those from it up to
 * [limit] free space; reading starts at [readPosition].
 */
class Source(size: Int = 4096) {
    private val bytes = ByteArray(size)
    private var read = 0
    private var write = 0

    fun limit(): Int = bytes.size
    fun writePosition(): Int = write
    fun readPosition(): Int = read
    val writeRemaining: Int get() = bytes.size - write

    /** Appends [length] bytes of [src] from [offset]; they must fit. */
    fun write(src: ByteArray, offset: Int, length: Int) {
        src.copyInto(bytes, write, offset, offset + length)
        write += length
    }

    /** Takes the unread data, up to [length] bytes. */
    fun read(length: Int = write - read): ByteArray = bytes.copyOfRange(read, read + length).also { read += it.size }
}

/**
 * Where bytes are written chunk by chunk: [prepareWrite] gives a chunk with room for at least
 * `minSize` bytes (the given current one while it has room), [afterHeadWrite] ends a run of
 * writes.
 */
interface Output : Closeable {
    fun prepareWrite(minSize: Int, current: Source?): Source
    fun afterHeadWrite()
}

fun prepareWriteHead(output: Output, minSize: Int, current: Source?): Source = output.prepareWrite(minSize, current)

/** Moves [length] unread bytes of [src] into [dst]. */
fun writeBufferFully(dst: Source, src: Source, length: Int) {
    val data = src.read(length)
    dst.write(data, 0, data.size)
}

fun writeBytesFully(dst: Source, src: ByteArray, offset: Int, length: Int) = dst.write(src, offset, length)

/** Collects written chunks and [build]s them into one packet. */
class BytePacketBuilder : Output {
    private val chunks = ArrayList<Source>()

    override fun prepareWrite(minSize: Int, current: Source?): Source =
        current?.takeIf { it.writeRemaining >= minSize } ?: Source(maxOf(minSize, 4096)).also(chunks::add)

    override fun afterHeadWrite() {}

    override fun close() {}

    fun build(): ByteReadPacket = io.ktor.utils.io.core.ByteReadPacket(chunks.fold(ByteArray(0)) { all, chunk -> all + chunk.read() })

    fun release() = chunks.clear()
}

/**
 * The charset steps the text codecs are built from.
 */
object CharsetCodecs {
    /** Decodes the bytes of [input] and appends at most [max] chars of the text to [out]; returns how many. */
    fun decodeToBuilder(decoder: CharsetDecoder, input: Input, out: Appendable, max: Int): Int {
        val text = decoder.decode(ByteBuffer.wrap(input.readBytes())).toString().take(max)
        out.append(text)
        return text.length
    }

    /** Writes the encoder's end state into [buffer]; true when it all fitted. */
    fun encodeOnce(encoder: CharsetEncoder, buffer: Source): Boolean {
        val out = ByteBuffer.allocate(buffer.writeRemaining)
        val done = !encoder.encode(CharBuffer.allocate(0), out, true).isOverflow && !encoder.flush(out).isOverflow
        buffer.write(out.array(), 0, out.position())
        return done
    }

    /** Encodes chars [from] until [to] of [input] into [buffer]'s room; returns how many chars were taken. */
    fun encodeChunk(encoder: CharsetEncoder, input: CharSequence, from: Int, to: Int, buffer: Source): Int {
        val chars = CharBuffer.wrap(input, from, to)
        val out = ByteBuffer.allocate(buffer.writeRemaining)
        encoder.encode(chars, out, false)
        buffer.write(out.array(), 0, out.position())
        return chars.position() - from
    }
}

/** A ktor byte input. */
typealias Input = io.ktor.utils.io.core.Input
