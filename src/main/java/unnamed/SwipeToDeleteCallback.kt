/*
 * Lets the user swipe a row toward the start edge only when that row is selectable, and turns off
 * dragging. getMovementFlags asks the PositionSelector about each row, and a finished swipe hands
 * the row's position back through selectPosition.
 */
package unnamed

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

open class SwipeToDeleteCallback(private val adapter: PositionSelector) : ItemTouchHelper.Callback() {
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
    ): Int {
        val swipeFlag =
            if (adapter.isPositionSelectable(viewHolder.bindingAdapterPosition)) {
                ItemTouchHelper.START
            } else {
                // ACTION_STATE_IDLE is 0, so this row gets no swipe direction.
                ItemTouchHelper.ACTION_STATE_IDLE
            }
        // The drag flags are also 0, so rows can never be moved.
        return makeMovementFlags(
            ItemTouchHelper.ACTION_STATE_IDLE,
            swipeFlag,
        )
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean = false

    override fun onSwiped(
        viewHolder: RecyclerView.ViewHolder,
        direction: Int,
    ) {
        adapter.selectPosition(viewHolder.bindingAdapterPosition)
    }

    override fun isLongPressDragEnabled(): Boolean = false

    override fun isItemViewSwipeEnabled(): Boolean = true
}
