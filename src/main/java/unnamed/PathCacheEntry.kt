/*
 * Wraps a file as a body whose buffered source opens lazily, so close releases the source only if
 * it was read, then any extra resource.
 */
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

    private val sourceLazy = lazy { fileSystem.source(file).buffer() }

    override val source by sourceLazy

    override fun close() {
        // Checking first keeps close from opening the file only to close it.
        if (sourceLazy.isInitialized()) source.close()
        closeableResource?.close()
    }
}
