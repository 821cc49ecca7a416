/*
 * Builds ResponseBody2 instances: source-backed entries take the context's cache directory,
 * path-backed entries take a file system, and only fromSourceWithMetadata passes metadata, the
 * others passing null.
 */
package unnamed

import android.content.Context
import java.io.Closeable
import okio.BufferedSource
import okio.FileSystem
import okio.Path

fun fromSource(source: BufferedSource, context: Context): ResponseBody2 =
    SourceCacheEntry(source, CacheUtils.cacheDirectory(context), null)

fun fromSourceWithMetadata(
    source: BufferedSource,
    context: Context,
    metadata: ResponseBody2.Metadata2,
): ResponseBody2 = SourceCacheEntry(source, CacheUtils.cacheDirectory(context), metadata)

fun createFileCache(
    file: Path,
    fileSystem: FileSystem = FileSystem.SYSTEM,
    diskCacheKey: String? = null,
    closeableResource: Closeable? = null,
) : ResponseBody2 = PathCacheEntry(file, fileSystem, diskCacheKey, closeableResource, null)
