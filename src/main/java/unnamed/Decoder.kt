package unnamed

/**
 * Turns fetched encoded data into a drawable.
 */
interface Decoder {
    suspend fun decode(): SampledDrawable?

    /** Makes the decoder for [result], or null when it can't decode that data. */
    fun interface Factory {
        fun create(result: SourceResult, options: ImageOptions, imageLoader: ImageLoader): Decoder?
    }
}

/** The same as [Decoder]. */
typealias Decoder2 = Decoder
