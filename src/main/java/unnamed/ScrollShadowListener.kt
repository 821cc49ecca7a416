/*
 * Toggles optional top and bottom shadow views through showIf according to scroll position, for
 * both RecyclerView and NestedScrollView. A shadow that is null is skipped.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollShadowListener(
    private val topShadow: View? = null,
    private val bottomShadow: View? = null
) : RecyclerView.OnScrollListener(), NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        v ?: return
        // The first child's height is the content height, and a visible rect whose bottom differs
        // from it counts as more content below. With no child, nothing changes.
        val maxHeight = v.getChildAt(0)?.height ?: return
        val drawingRect = Rect()
        v.getDrawingRect(drawingRect)

        topShadow?.showIf(drawingRect.top != 0)
        bottomShadow?.showIf(drawingRect.bottom != maxHeight)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Needs a LinearLayoutManager, or the cast throws.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // The top shadow shows once item 0 is not fully visible.
        val isScrolledDown = layoutManager.findFirstCompletelyVisibleItemPosition() != 0
        topShadow?.showIf(isScrolledDown)

        val hasMoreToScroll = recyclerView.canScrollVertically(1)
        bottomShadow?.showIf(hasMoreToScroll)
    }
}
