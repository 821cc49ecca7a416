package unnamed

import unnamed.ByteReadChannel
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
        get() = Headers2.default()

    public open val trailers: Trailers?
        get() = null

    public abstract class Empty : ContentBody()

    public abstract class ReadChannel : ContentBody() {
        public abstract val channel: ByteReadChannel
    }

    public abstract class WriteChannel : ContentBody() {
        public abstract suspend fun writeTo(channel: ByteWriteChannel)
    }

    public abstract class Bytes : ContentBody() {
        public abstract fun bytes(): ByteArray
    }

    /**
     * Completed bodies always report empty trailers, and a subclass cannot override that.
     */
    public abstract class Completed : ContentBody() {
        final override val trailers: Trailers
            get() = Trailers.empty()
    }
}
