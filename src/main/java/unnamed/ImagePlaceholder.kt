package unnamed

import com.rennevio.core.R

/**
 * The picture an image view shows while its image loads, and when loading fails, unless the
 * caller names another.
 */
object ImagePlaceholder {
    val resId: Int = R.drawable.ic_item_default
}

/** The drawable resource of [placeholder]. */
fun placeholderResOf(placeholder: ImagePlaceholder): Int = placeholder.resId
