/*
 * Wraps Picasso behind a small builder. get() makes a fresh ImageLoaderParams around the instance
 * from PicassoProvider. The chained setters only record settings, and into() turns them into a
 * single Picasso request for one ImageView. A resource id equal to UNSPECIFIED means that drawable
 * is not set.
 */
package com.rennevio.chat.ui.chat.commons

import android.content.Context
import android.widget.ImageView
import com.rennevio.chat.ui.chat.commons.transformations.CircleImageTransformation
import com.squareup.picasso3.Picasso
import com.squareup.picasso3.RequestCreator
import unnamed.PicassoProvider

object ImageLoader {

    class ImageLoaderParams(private val loader: Picasso) {

        private var placeholderResId = UNSPECIFIED
        private var errorPlaceholderResId = UNSPECIFIED
        private var transformToCircle = false

        private var update: Boolean = false
        private var uri: String? = null
        private var tag = DEFAULT_IMAGE_LOADER_TAG

        /**
         * Cancels any request still pending for this view first, so a reused view does not later
         * receive an older image.
         */
        fun into(imageView: ImageView) {

            loader.cancelRequest(imageView)

            // A null or empty URI never reaches Picasso; the view gets the placeholder if one is
            // set, otherwise it is left untouched.
            if (uri.isNullOrEmpty()) {
                if (placeholderResId.isNotUnspecified) {
                    imageView.setImageResource(placeholderResId)
                }
                return
            }

            val request: RequestCreator = loader.load(uri)

            // When update is true, no placeholder or fade-in is applied, and the error drawable is
            // skipped too.
            if (update) {
                request
                    .noPlaceholder()
                    .noFade()
            } else {
                if (placeholderResId.isNotUnspecified) {
                    request.placeholder(placeholderResId)
                }

                if (errorPlaceholderResId.isNotUnspecified) {
                    request.error(errorPlaceholderResId)
                }
            }

            if (transformToCircle) {
                request.transform(CircleImageTransformation())
            }

            // Every request carries a tag, DEFAULT_IMAGE_LOADER_TAG unless changed, so requests
            // can be paused or cancelled as a group.
            request.tag(tag)

            request.into(imageView)
        }

        fun load(uri: String?): ImageLoaderParams {
            this.uri = uri
            return this
        }

        fun placeholder(placeholderResId: Int): ImageLoaderParams {
            this.placeholderResId = placeholderResId
            return this
        }

        fun error(errorPlaceholderResId: Int): ImageLoaderParams {
            this.errorPlaceholderResId = errorPlaceholderResId
            return this
        }

        fun transformToCircle(): ImageLoaderParams {
            transformToCircle = true
            return this
        }

        fun tag(tag: String = DEFAULT_IMAGE_LOADER_TAG): ImageLoaderParams {
            this.tag = tag
            return this
        }
    }

    /**
     * A new params object per call keeps settings from carrying over between loads.
     */
    fun get(context: Context? = null): ImageLoaderParams {
        return ImageLoaderParams(PicassoProvider.get())
    }
}
