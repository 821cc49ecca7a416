/*
 * Turns a Bitmap that is already in memory into a drawable result, using the resources of the
 * context in options. The result is marked unsampled and from MEMORY. The nested factory makes one
 * fetcher per request and does not use the imageLoader it is given.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

class BitmapFetcher(
  private val data: Bitmap,
  private val options: ImageOptions
) : ImageRequest {

  override suspend fun execute(): Base {
    return DrawableResult(
      drawable = BitmapDrawable(options.context.resources, data),
      isSampled = false,
      dataSource = DataSource.MEMORY
    )
  }

  class BitmapFetcherFactory : ImageRequestFactory<Bitmap> {
    override fun create(
      data: Bitmap,
      options: ImageOptions,
      imageLoader: ImageLoader2
    ): ImageRequest {
      return BitmapFetcher(data, options)
    }
  }
}
