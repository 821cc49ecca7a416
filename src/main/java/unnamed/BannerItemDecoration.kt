/*
 * Widens banner rows sideways and puts a gap above them, using a spacing read once from
 * margin_small; other view types keep the default offsets.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BannerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    var spacing = Dimensions.getPixelSize(context, R.dimen.margin_small)
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // Views being removed or not yet bound report NO_POSITION and keep the offsets from super.
        if (position == RecyclerView.NO_POSITION) return
        when (parent.adapter?.getItemViewType(position)) {
            // Negative side offsets let the banner extend past its neighbours' edges; with spacing
            // 8 px the rect becomes left -8, top 8, right -8, bottom 0.
            ShoppingWrapper.ViewType.BANNER.ordinal ->
                outRect.set(-spacing, spacing, -spacing, 0)
        }
    }
}
