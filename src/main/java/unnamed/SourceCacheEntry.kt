package unnamed

import java.io.File
import okio.BufferedSource

/**
 * Encoded data read from [source]; [cacheDirectory] is where it may be spilled to disk. Without
 * metadata it carries an empty [FileNameWrapper].
 */
class SourceCacheEntry(
    override val source: BufferedSource,
    val cacheDirectory: File,
    metadata: ResponseBody2.Metadata2?,
) : ResponseBody2() {
    override val metadata: Metadata2 = metadata ?: FileNameWrapper(null)

    override fun close() = source.close()
}
