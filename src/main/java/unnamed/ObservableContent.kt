package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.writer

class ObservableContent(
    private val delegate: ContentBody,
    private val callContext: CoroutineContext,
    private val listener: suspend (bytesSentTotal: Long, contentLength: Long?) -> Unit
) : ContentBody.ReadChannelContent() {

    /**
     * Built anew on each access: ObjectContent throws UnsupportedContentException here, and
     * write content starts its writer coroutine in callContext when read.
     */
    @OptIn(DelicateCoroutinesApi::class)
    private val content: ByteReadChannel get() = when (delegate) {
        is ContentBody.ByteArrayContent -> ByteReadChannel(delegate.bytes())
        is ContentBody.ObjectContent -> throw UnsupportedContentException(delegate)

        is ContentBody.EmptyContent -> ByteReadChannel.Empty

        is ContentBody.ReadChannelContent -> delegate.readFrom()

        // upgrade from write to read channel
        is ContentBody.WriteChannelContent -> GlobalScope.writer(
            coroutineContext = callContext,
            autoFlush = true
        ) {
            delegate.writeTo(channel)
        }.channel
        else -> throw UnsupportedContentException(delegate)
    }

    override val contentLength: Long? get() = delegate.contentLength

    override val defaultState: Headers get() = delegate.defaultState
    override val trailers: Trailers? get() = delegate.trailers

    override val bodyOrNull: Body? get() = delegate.bodyOrNull

    /**
     * Every call wraps a fresh content channel, so each reader gets the whole body;
     * progress uses contentLength, which may be null.
     */
    override fun readFrom(): ByteReadChannel = content.observe(
        coroutineContext = callContext,
        contentLength = contentLength,
        listener = listener
    )
}
