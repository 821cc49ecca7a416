/*
 * Caches bitmaps by key through weak references, so an entry can be read only until its bitmap is
 * garbage collected. Each key keeps a list ordered largest size first: set inserts into that
 * order, and get returns the first bitmap still alive. Every get of a present key and every set
 * counts as an access. Sweeps, run after enough accesses or under memory pressure, drop dead
 * references and emptied keys.
 */
package unnamed

import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
import android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
import android.graphics.Bitmap
import androidx.annotation.VisibleForTesting
import coil.memory.MemoryCache
import java.lang.ref.WeakReference

/**
 * An implementation of [WeakMemoryCache] backed by a [LinkedHashMap] of weakly referenced bitmaps.
 */
internal class BitmapPoolCache : WeakMemoryCache {

    private val bitmapsByKey = mutableMapOf<MemoryCache.Key, ArrayList<BitmapEntry>>()
    /**
     * Accesses since the last sweep; trimCache resets it.
     */
    @VisibleForTesting var accessCount = 0

    @Synchronized
    override fun get(key: MemoryCache.Key): MemoryCache.Value? {
        val entries = bitmapsByKey[key] ?: return null

        var value: MemoryCache.Value? = null
        // The first live reference is the largest surviving bitmap.
        for (entry in entries) {
            val bitmapReference = entry.bitmap.get()
            val wrappedBitmap = bitmapReference?.let { MemoryCache.Value(it, entry.extras) }
            if (wrappedBitmap != null) {
                value = wrappedBitmap
                break
            }
        }

        incrementAndTrim()

        return value
    }

    @Synchronized
    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int) {
        val entries = bitmapsByKey.getOrPut(key) { arrayListOf() }
        val identityHash = System.identityHashCode(bitmap)

        val newEntry = BitmapEntry(
            identityHashCode = identityHash,
            bitmap = WeakReference(bitmap),
            extras = extras,
            size = size
        )

        // Entries are kept ordered by size, largest first.
        var inserted = false
        // Example: sizes [300, 100] plus 200 skips 300 and inserts at index 1, giving [300, 200,
        // 100]; only that first stop point is checked for the same bitmap.
        for ((i, entry) in entries.withIndex()) {
            when {
                size < entry.size -> continue
                // Identity hashes can collide, so the reference must still hold this exact object.
                entry.identityHashCode == identityHash && entry.bitmap.get() === bitmap -> {
                    // Replace the existing entry for the same bitmap.
                    entries[i] = newEntry
                    inserted = true
                }
                else -> {
                    entries.add(i, newEntry)
                    inserted = true
                }
            }
            break
        }

        if (!inserted) {
            // The list was empty or every entry was larger, so the new entry goes last.
            entries.add(newEntry)
        }

        // Periodically remove entries whose bitmaps were collected.
        incrementAndTrim()
    }

    @Synchronized
    override fun trimMemory(level: Int) {
        // UI_HIDDEN ranks above RUNNING_LOW but is excluded, so hiding the UI does not sweep.
        if (level >= TRIM_MEMORY_RUNNING_LOW && level != TRIM_MEMORY_UI_HIDDEN) {
            // Remove entries whose bitmaps were collected.
            trimCache()
        }
    }

    @VisibleForTesting
    fun trimCache() {
        accessCount = 0
        val iterator = bitmapsByKey.iterator()
        while (iterator.hasNext()) {
            val entries = iterator.next().value

            // An empty list is dropped too, since firstOrNull yields null.
            if (entries.size <= 1) {
                // Remove the key if its only bitmap was collected.
                if (entries.firstOrNull()?.bitmap?.get() == null) iterator.remove()
            } else {
                // Remove gc'ed bitmaps.
                var removed = 0
                val size = entries.size
                for (index in 0 until size) {
                    // Each removal shifts later items left, so index minus removed points at the
                    // original item; [dead, live, dead] removes positions 0 then 1.
                    if (entries[index - removed].bitmap.get() == null) {
                        entries.removeAt(index - removed)
                        removed++
                    }
                }
                if (entries.isEmpty()) iterator.remove()
            }
        }
    }

    private fun incrementAndTrim() {
        // Post-increment compares the old count, so the eleventh access since the last sweep
        // triggers one.
        if (accessCount++ >= MAX_ACCESSES_BETWEEN_TRIMS) {
            trimCache()
        }
    }

    @VisibleForTesting
    internal data class BitmapEntry(
        val identityHashCode: Int,
        val bitmap: WeakReference<Bitmap>,
        val extras: Map<String, Any>,
        val size: Int
    )

    companion object {
        private const val MAX_ACCESSES_BETWEEN_TRIMS = 10
    }
}
