package unnamed

import java.io.Closeable
import okio.FileSystem
import okio.Path
import okio.buffer

/**
 * Encoded data in [file], opened on first read; [close] also closes [closeableResource].
 */
class PathCacheEntry(
    val file: Path,
    val fileSystem: FileSystem,
    val diskCacheKey: String?,
    private val closeableResource: Closeable?,
    metadata: ResponseBody2.Metadata2?,
) : ResponseBody2() {
    override val metadata: Metadata2 = metadata ?: FileNameWrapper(null)

    override val source by lazy { fileSystem.source(file).buffer() }

    override fun close() {
        source.close()
        closeableResource?.close()
    }
}
