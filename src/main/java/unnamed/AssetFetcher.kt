/*
 * Fetches an image from the app's bundled assets. execute opens the asset stream named by the Uri,
 * wraps it with its file name, and returns it tagged with a MIME type guessed from the path and a
 * DISK data source. Factory creates a fetcher only when isAssetUri accepts the Uri and returns
 * null otherwise.
 */
package unnamed

import android.net.Uri
import android.webkit.MimeTypeMap

import okio.buffer
import okio.source

internal class AssetFetcher(
    private val data: Uri,
    private val options: ImageOptions,
) : ImageRequest {

    override suspend fun execute(): Base {
        // The first path segment is dropped, so segments [x, img, a.png] open the asset
        // "img/a.png"; lastPathSegment!! below throws when the path has no segments.
        val path = data.pathSegments.drop(1).joinToString("/")
        return fromSourceWithMetadata(
            options.context.assets.open(path).source().buffer(),
            options.context,
            FileNameWrapper(data.lastPathSegment!!)
        ).let {
            MediaSourceKey(
                it,
                MimeTypeMap.getSingleton().getMimeTypeFromUrl(path),
                DataSource.DISK
            )
        }
    }

    class Factory : ImageRequest.Factory<Uri> {
        override fun create(data: Uri, options: ImageOptions, imageLoader: ImageLoader2): ImageRequest? {
            return if (isAssetUri(data)) AssetFetcher(data, options) else null
        }
    }
}
