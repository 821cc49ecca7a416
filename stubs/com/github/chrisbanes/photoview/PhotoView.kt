// Stand-in for PhotoView (com.github.chrisbanes.photoview), which the registry does not serve: a plain image view
// without the pinch-zoom gestures, with the constructor the app's OverlayPhotoView calls.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** Shows its image like any ImageView; zooming is not offered. */
open class PhotoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
