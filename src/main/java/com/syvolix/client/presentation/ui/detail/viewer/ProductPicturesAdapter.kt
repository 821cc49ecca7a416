package com.syvolix.client.presentation.ui.detail.viewer

import android.content.Context
import com.syvolix.client.R
import unnamed.PictureSliderAdapter

/** The pages of the pictures viewer for a product's pictures, one picture a page. */
internal class ProductPicturesAdapter(context: Context, pictures: List<String>) :
    PictureSliderAdapter(context, pictures, { _, _ -> }) {

    override fun layoutResId(): Int = R.layout.layout_product_detail_picture_viewer
}
