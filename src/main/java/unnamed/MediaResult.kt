package unnamed

/**
 * A fetch result that is still encoded data (bytes plus MIME type), to be decoded into an image.
 */
abstract class MediaResult : Base()

/** The encoded result of a fetch, as decoders receive it. */
typealias SourceResult = MediaSourceKey

/** What a fetch gives: a drawable or encoded data. */
typealias FetchResult = Base

/** An encoded body with its metadata. */
typealias ResponseBody = ResponseBody2
