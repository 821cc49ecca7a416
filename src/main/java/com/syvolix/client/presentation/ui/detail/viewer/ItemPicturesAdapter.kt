package com.syvolix.client.presentation.ui.detail.viewer

import android.content.Context
import com.syvolix.client.R
import unnamed.PictureSliderAdapter

/** The pages of the pictures viewer for a pack's or recipe's pictures, one picture a page. */
internal class ItemPicturesAdapter(context: Context, pictures: List<String>) :
    PictureSliderAdapter(context, pictures, { _, _ -> }) {

    override fun layoutResId(): Int = R.layout.layout_group_detail_picture_viewer
}
