package unnamed

/**
 * A text or binary format that values are encoded into and decoded from.
 */
interface EncodingFormat
