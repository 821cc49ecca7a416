/*
 * Asks a subclass to load more items once the last visible item passes a percentage of the list.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class ScrollThresholdListener(
    private val layoutManager: LinearLayoutManager,
    private val thresholdPercent: Float = 80f
) : RecyclerView.OnScrollListener() {
    /**
     * The check repeats on every scroll event, so onLoadMore keeps firing past the threshold until
     * isLoading() returns true.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val totalItemCount = layoutManager.itemCount
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

        // non-short-circuit: isLoading() is always evaluated
        if (totalItemCount.isPositive() and !isLoading()) {
            val percent = computePercent(lastVisibleItem, totalItemCount)
            if (percent >= thresholdPercent) {
                onLoadMore()
            }
        }
    }

    /**
     * Integer division truncates: the last visible item at position 15 of 20 gives 75, below 80,
     * while position 16 gives exactly 80, which loads more.
     */
    private fun computePercent(lastVisible: Int, totalItemCount: Int): Int {
        return (lastVisible * 100) / totalItemCount
    }

    abstract fun onLoadMore()
    abstract fun isLoading(): Boolean
}
