/*
 * Wraps a successful image load: the drawable, the request that produced it, its data source,
 * optional memory and disk cache keys and two flags. Each is exposed through a getter, and
 * equality is by value: equals and hashCode both cover all seven fields, so two results built from
 * equal parts compare equal and hash alike.
 */
package unnamed

import android.graphics.drawable.Drawable
import coil.memory.MemoryCache

class SuccessResult(
    private val drawable: Drawable,
    private val request: ImageRequest,
    private val dataSource: DataSource,
    private val memoryCacheKey: MemoryCache.Key? = null,
    private val diskCacheKey: String? = null,
    private val isSampled: Boolean = false,
    private val isPlaceholderCached: Boolean = false
) : ImageResult() {
    override fun getIcon(): Drawable = drawable

    override fun getContent(): ImageRequest = request

    fun getDataSource(): DataSource = dataSource

    fun isPlaceholderCached(): Boolean = isPlaceholderCached

    /**
     * Compares all seven fields; a null cache key matches only another null key.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is SuccessResult) {
            if (
                getIcon() == other.getIcon() &&
                getContent() == other.getContent() &&
                dataSource == other.dataSource &&
                memoryCacheKey == other.memoryCacheKey &&
                diskCacheKey == other.diskCacheKey &&
                isSampled == other.isSampled &&
                isPlaceholderCached == other.isPlaceholderCached
            ) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Folds in each field with the 31 multiplier; a null key adds 0, so for example a null
        // memoryCacheKey turns the running value r into 31 * r.
        var result = getIcon().hashCode()
        result = 31 * result + request.hashCode()
        result = 31 * result + dataSource.hashCode()
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + isPlaceholderCached.hashCode()
        return result
    }
}
