package unnamed

/**
 * Creates a [Buffer.Builder] for the given [size], 8 by default.
 */
fun createBuffer(size: Int = 8): Buffer2 {
    // size is passed straight to BufferImpl without any check.
    return BufferImpl(size)
}
