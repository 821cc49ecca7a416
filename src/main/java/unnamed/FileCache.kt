package unnamed

import java.io.Closeable
import okio.FileSystem
import okio.Path

/**
 * A disk cache of entries by key; each entry is a metadata file and a data file. Read an entry
 * through a [Snapshot], write one through an [Editor].
 */
interface FileCache {
    val fileSystem: FileSystem

    operator fun get(key: String): Snapshot?

    fun edit(key: String): Editor?

    /** A stable view of one entry's files until [close]. */
    interface Snapshot : Closeable {
        val metadata: Path
        val data: Path
        fun edit(): Editor?
    }

    /** Files being written for one entry; [toSnapshot] commits them, [abort] drops them. */
    interface Editor {
        val metadata: Path
        val data: Path
        fun toSnapshot(): Snapshot?
        fun abort()
    }
}

/** Runs the cache's background clean-up. */
typealias TaskDispatcher = kotlinx.coroutines.CoroutineDispatcher
