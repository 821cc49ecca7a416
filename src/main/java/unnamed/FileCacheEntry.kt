/*
 * Holds a cached response body that reads from an open source or, once that is unset, from a file
 * under cacheDirectory. The source getter and close are synchronized on the instance, and each
 * call to the getter first checks that the entry is still open.
 */
package unnamed

import java.io.File
import java.io.IOException
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.buffer

/**
 * Supplies its data from [cachedSource] or, when that is null, from the file at [path].
 * The file is deleted on [close].
 */
internal class FileCacheEntry(
    source: BufferedSource,
    private val cacheDirectory: File,
    override val metadata: ResponseBody2.Metadata2,
) : ResponseBody2() {

    var cachedSource: BufferedSource? = source
    var path: okio.Path? = null
    var closed: Boolean = false

    init {
        require(cacheDirectory.isDirectory) { "cacheDirectory must be a directory." }
    }

    override val source: BufferedSource @Synchronized get() {
        ensureOpen()

        // On the first read without a cached source, opens the file at path and keeps the buffered
        // source for later reads; path!! throws if both are null.
        return cachedSource ?: fileSystem.source(path!!).buffer().also { cachedSource = it }
    }

    @Synchronized
    @Throws(IOException::class)
    override fun close() {
        // The flag is set before anything else, so any later read of source fails in ensureOpen
        // even if deleting the file throws.
        closed = true
        cachedSource?.closeQuietly()
        path?.let { fileSystem.delete(it) }
    }

    private fun ensureOpen() {
        check(!closed) { "closed" }
    }

    open val fileSystem: FileSystem
        get() = FileSystem.SYSTEM
}
