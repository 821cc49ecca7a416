/*
 * A media result keyed by response body, mime type and data source. Equality compares the body and
 * mime type by value but the data source by reference. The hash mixes all three with the factor
 * 31, so a null mime type adds 0.
 */
package unnamed

class MediaSourceKey(
    val source: ResponseBody,
    val mimeType: String?,
    val dataSource: DataSource
) : MediaResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        return other is MediaSourceKey &&
            source == other.source &&
            mimeType == other.mimeType &&
            dataSource === other.dataSource
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        result = 31 * result + dataSource.hashCode()

        return result
    }
}
