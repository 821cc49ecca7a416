package unnamed

import io.ktor.utils.io.core.readBytes
import io.ktor.utils.io.writeFully
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ByteReadChannels {
    /** A channel that reads the UTF-8 bytes of [text], then ends. */
    @OptIn(DelicateCoroutinesApi::class)
    fun fromString(text: String): ByteReadChannel = createByteChannel().also { adapter ->
        GlobalScope.launch(Dispatchers.Unconfined) {
            adapter.channel.writeFully(text.toByteArray())
            adapter.close()
        }
    }
}

/** Everything [channel] still has to read, until it ends. */
suspend fun ByteChannels.readAll(channel: ByteReadChannel): ByteArray = channel.readRemaining().readBytes()
