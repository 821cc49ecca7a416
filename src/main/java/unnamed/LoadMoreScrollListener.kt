package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls [onLoadMore] when the list is scrolled down to its last rows, unless the screen reports a
 * load in progress.
 */
class LoadMoreScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val onLoadMore: () -> Unit,
) : RecyclerView.OnScrollListener() {
    private var state: LoadState = LoadState.CONTENT

    fun setState(state: LoadState) {
        this.state = state
    }

    fun setLoadState(state: LoadState) = setState(state)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0 && state != LoadState.LOADING &&
            layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - ROWS_LEFT) onLoadMore()
    }

    private companion object {
        const val ROWS_LEFT = 4
    }
}
