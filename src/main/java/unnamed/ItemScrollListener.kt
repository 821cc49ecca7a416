package unnamed

import androidx.recyclerview.widget.RecyclerView

/** The scroll listener of a horizontal row of items; scrolling the row needs nothing more from it. */
class ItemScrollListener : RecyclerView.OnScrollListener()
