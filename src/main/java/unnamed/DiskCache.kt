/*
 * Adapts an LruFileCache to the FileCache interface, storing each entry as a metadata file at
 * index 0 and a data file at index 1. Keys are hashed to SHA-256 hex before they reach the LRU
 * cache, so any string becomes a fixed 64-character name. The snapshot and editor wrappers forward
 * each call to the underlying object and rewrap any snapshot or editor it returns.
 */
package unnamed

import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

internal class DiskCache(
    val maxSize: Long,
    val directory: Path,
    override val fileSystem: FileSystem,
    cleanupDispatcher: TaskDispatcher,
) : FileCache {

    private val lruCache = LruFileCache(
        fileSystem,
        directory,
        cleanupDispatcher,
        maxSize,
        1,
        2,
    )

    override operator fun get(key: String): FileCache.Snapshot? {
        // Returns null when the LRU cache holds no snapshot for the hashed key.
        val snapshot = lruCache.get(hashKey(key))
        return if (snapshot != null) DiskCacheSnapshot(snapshot) else null
    }

    override fun edit(key: String): FileCache.Editor? {
        // Passes on a null editor from the LRU cache as null.
        val editor = lruCache.edit(hashKey(key))
        return if (editor != null) DiskCacheEditor(editor) else null
    }

    /**
     * The same key always hashes to the same name, so get and edit find the entry that an earlier
     * edit wrote.
     */
    private fun hashKey(key: String): String {
        return key.encodeUtf8()
            .sha256()
            .hex()
    }

    companion object

    class DiskCacheSnapshot(
        private val snapshot: LruFileCache.Snapshot,
    ) : FileCache.Snapshot {

        override val metadata: Path get() = snapshot.file(0)

        override val data: Path get() = snapshot.file(1)

        /**
         * Opens an editor on the same entry; a null result from the LRU cache stays null.
         */
        override fun edit(): FileCache.Editor? = snapshot.edit()?.let { DiskCacheEditor(it) }

        override fun close() = snapshot.close()
    }

    class DiskCacheEditor(private val editor: LruFileCache.Editor) : FileCache.Editor {

        override val metadata: Path get() = editor.file(0)

        override val data: Path get() = editor.file(1)

        override fun toSnapshot(): FileCache.Snapshot? = editor.toSnapshot()?.let { DiskCacheSnapshot(it) }

        override fun abort() = editor.abort()
    }


}
