package unnamed

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel

/**
 * Sealed root of the body kinds. By default a body has no length, no outgoing body and no
 * trailers.
 */
public sealed class ContentBody {
    public open val contentLength: Long?
        get() = null

    public open val bodyOrNull: OutgoingBody?
        get() = null

    public open val defaultState: Headers2
        get() = Headers2.defaultValue

    public open val trailers: Trailers?
        get() = null

    public abstract class NoBody : ContentBody()

    public abstract class ReadChannelContent : ContentBody() {
        public abstract fun readFrom(): ByteReadChannel
    }

    public abstract class WriteChannelContent : ContentBody() {
        public abstract suspend fun writeTo(channel: ByteWriteChannel)
    }

    public abstract class ByteArrayContent : ContentBody() {
        public abstract fun bytes(): ByteArray
    }

    /**
     * Completed bodies always report empty trailers, and a subclass cannot override that.
     */
    public abstract class Completed : ContentBody() {
        final override val trailers: Trailers
            get() = Trailers.empty()
    }

    /** A body that is an object still to be serialized by a converter. */
    public abstract class ObjectContent : ContentBody()

    /** The body of a request that sends nothing. */
    public object EmptyContent : ContentBody()

    /** A body read from a store that is opened on first use. */
    public abstract class Base : ContentBody() {
        public abstract fun createBodyChannel(): BodyChannel
    }
}
