package unnamed

import android.content.Context

/** The detail screen's pages of a product's pictures; a tap on one gives the pictures and its index. */
internal class ProductPictureAdapter(
    context: Context,
    pictures: List<String>,
    callback: (List<String>, Int) -> Unit
) : PictureSliderAdapter(context, pictures, callback) {

    override fun layoutResId(): Int = R.layout.layout_product_detail_picture
}
