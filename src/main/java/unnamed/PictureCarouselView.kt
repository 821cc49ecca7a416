/*
 * A picture slider that only changes the item layout; its callback defaults to a no-op.
 */
package unnamed

import android.content.Context

class PictureCarouselView(
    context: Context,
    pictures: List<String>,
    callback: (List<String>, Int) -> Unit = { _, _ -> }
) : PictureSliderAdapter(context, pictures, callback) {

    override fun layoutResId(): Int = R.layout.list_item_promo_carousel
}
