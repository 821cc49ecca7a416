package unnamed

import okio.FileSystem
import okio.Path

/**
 * A size-bounded disk cache that drops the least recently used entries first, kept by Coil's disk
 * cache in [directory]. Entries have [valueCount] files, addressed by index.
 */
class LruFileCache(
    fileSystem: FileSystem,
    directory: Path,
    cleanupDispatcher: TaskDispatcher,
    maxSize: Long,
    @Suppress("UNUSED_PARAMETER") appVersion: Int,
    @Suppress("UNUSED_PARAMETER") valueCount: Int,
) {
    private val cache = coil.disk.DiskCache.Builder()
        .directory(directory)
        .fileSystem(fileSystem)
        .cleanupDispatcher(cleanupDispatcher)
        .maxSizeBytes(maxSize)
        .build()

    fun get(key: String): Snapshot? = cache[key]?.let(::Snapshot)

    fun edit(key: String): Editor? = cache.edit(key)?.let(::Editor)

    /** Index 0 is the metadata file, 1 the data file. */
    class Snapshot(private val snapshot: coil.disk.DiskCache.Snapshot) {
        fun file(index: Int): Path = if (index == 0) snapshot.metadata else snapshot.data
        fun edit(): Editor? = snapshot.closeAndEdit()?.let(::Editor)
        fun close() = snapshot.close()
    }

    class Editor(private val editor: coil.disk.DiskCache.Editor) {
        fun file(index: Int): Path = if (index == 0) editor.metadata else editor.data
        fun toSnapshot(): Snapshot? = editor.commitAndGet()?.let(::Snapshot)
        fun abort() = editor.abort()
    }
}
