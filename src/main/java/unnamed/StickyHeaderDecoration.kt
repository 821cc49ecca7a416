package unnamed

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the header of the section at the top of [list] drawn over it while the section scrolls; the next header
 * pushes it up. [isHeader] tells which adapter positions are headers.
 */
/** [StickyHeaderDecoration] under the name the incidents' product list uses. */
typealias HeaderItemDecoration = StickyHeaderDecoration

class StickyHeaderDecoration(
    private val list: RecyclerView,
    private val isHeader: (Int) -> Boolean
) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val top = parent.getChildAt(0) ?: return
        val position = parent.getChildAdapterPosition(top).takeIf { it != RecyclerView.NO_POSITION } ?: return
        val headerPosition = (position downTo 0).firstOrNull(isHeader) ?: return
        val header = headerView(headerPosition)
        val next = (1 until parent.childCount).map { parent.getChildAt(it) }
            .firstOrNull { isHeader(parent.getChildAdapterPosition(it)) && it.top < header.height }
        canvas.save()
        canvas.translate(0f, next?.let { (it.top - header.height).toFloat() } ?: 0f)
        header.draw(canvas)
        canvas.restore()
    }

    @Suppress("UNCHECKED_CAST")
    private fun headerView(position: Int): View {
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            layout(0, 0, measuredWidth, measuredHeight)
        }
    }
}
