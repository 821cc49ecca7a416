package unnamed

import androidx.recyclerview.widget.RecyclerView

/** Hides the soft keyboard as soon as the user starts dragging the list. */
class ScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) recyclerView.hideKeyboard()
    }
}

/** Keeps a horizontal list's drag to itself: the vertical list around it does not take the gesture. */
class HorizontalScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        recyclerView.parent?.requestDisallowInterceptTouchEvent(newState == RecyclerView.SCROLL_STATE_DRAGGING)
    }
}
