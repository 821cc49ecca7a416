package unnamed

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * The lists' item animator: rows fade in and out, and a changed row is redrawn in place.
 */
class ListItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}
