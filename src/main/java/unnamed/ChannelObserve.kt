package unnamed

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.writer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope

/**
 * A copy of this channel that tells [listener] the total bytes passed so far after each chunk.
 */
@OptIn(DelicateCoroutinesApi::class)
fun ByteReadChannel.observe(
    coroutineContext: CoroutineContext,
    contentLength: Long?,
    listener: suspend (bytesSentTotal: Long, contentLength: Long?) -> Unit
): ByteReadChannel = GlobalScope.writer(coroutineContext, autoFlush = true) {
    val buffer = ByteArray(8192)
    var total = 0L
    while (true) {
        val read = this@observe.readAvailable(buffer, 0, buffer.size)
        if (read < 0) break
        channel.writeFully(buffer, 0, read)
        total += read
        listener(total, contentLength)
    }
    this@observe.closedCause?.let { throw it }
}.channel
