/*
 * Follows an app bar's scroll offset and tints a toolbar with one of two color resources: the
 * collapsed color when fully scrolled, the expanded color otherwise. The last computed state is
 * kept so colors can be reapplied after they change.
 */
package unnamed

import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.rennevio.chat.ui.R
import kotlin.math.abs

/**
 * Tints the toolbar with the collapsed or expanded color, following the AppBarLayout offset.
 */
open class CollapsingToolbarController(
        private val appBarLayout: AppBarLayout?,
        private val toolbar: Toolbar?,
        @ColorRes var collapsedColor: Int = R.color.brand,
        @ColorRes var expandedColor: Int = R.color.white
) {
    /**
     * Starts true, so a refresh before any offset uses collapsedColor.
     */
    private var collapsed = true

    init {
        appBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            appBarLayout.post {
                onOffsetChanged(verticalOffset)
            }
        })
    }

    open fun onOffsetChanged(verticalOffset: Int) {
        // Only a fully scrolled bar counts as collapsed: a range of 200 with an offset of -200
        // gives 0, while an offset of -150 leaves it expanded.
        collapsed = abs(verticalOffset) - appBarLayout!!.totalScrollRange == 0
        updateToolbarColor(collapsed)
    }

    fun setColors(@ColorRes collapsedColor: Int, @ColorRes expandedColor: Int) {
        this.collapsedColor = collapsedColor
        this.expandedColor = expandedColor
        refreshColors()
    }

    fun isCollapsed(): Boolean {
        return collapsed
    }

    fun refreshColors() {
        updateToolbarColor(collapsed)
    }

    private fun updateToolbarColor(isCollapsed: Boolean) {
        toolbar?.let {
            ToolbarTintUtils.tint(it, getColor(it.context, (if (isCollapsed) collapsedColor else expandedColor)))
        }
    }

}
