package unnamed

/**
 * The payload a [ContentBody] carries out, when it has one.
 */
interface OutgoingBody

/** The same as [OutgoingBody]. */
typealias Body = OutgoingBody

/** What a stored body is read from. */
typealias BodyChannel = ByteReadChannel

/** Something that may carry a [body]. */
interface BodyHolder {
    val body: Any?
}

/** Thrown when a body kind can't be sent as it is, e.g. an object no converter has serialized. */
class UnsupportedContentException(content: ContentBody) :
    IllegalStateException("Failed to write body: ${content::class}")
