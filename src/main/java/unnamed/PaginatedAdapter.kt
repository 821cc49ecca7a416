/*
 * Backs a RecyclerView list that grows page by page, showing loaded items followed by at most one
 * extra row, either a loading-more spinner or a footer. Subclasses supply the item and footer
 * layouts and holders. Layout IDs double as view types, so onCreateViewHolder and onBindViewHolder
 * choose a holder by comparing the type with those layouts. The loading and footerShown flags
 * decide whether getItemCount adds the extra row, and the show and update methods set them before
 * notifying the list.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.melvinia.beacon.ui.R

abstract class PaginatedAdapter<T>(
    private val itemClick: ((T) -> Unit) = {},
    colorizeIcons: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

  val beaconColors: BeaconColors by inject()

  private var footerShown = false

  private var loading = false

  protected val isLoading: Boolean
    get() = loading

  private val items: MutableList<T> = ArrayList()

  protected fun getItem(i: Int): T = items[i]

  private val lastPosition: Int
    get() = itemCount - 1

  fun clear() {
    items.clear()
    footerShown = false
    loading = false
    notifyDataSetChanged()
  }

  fun addItems(moreResults: List<T>) {
    val position = lastPosition
    items.addAll(moreResults)

    // position is the old last index, read before adding. With fewer than two rows (an empty list
    // gives -1) the whole list is refreshed; otherwise the new rows are announced after it, so 5
    // old items plus 3 new gives an insertion at 5 to 7.
    if (position < 1) {
      notifyDataSetChanged()
    }
    else {
      notifyItemRangeInserted(position + 1, moreResults.size)
    }
  }

  protected fun showLoadingMore() {
    // The flag is set first so lastPosition already counts the spinner row; with 10 items that row
    // is index 10.
    loading = true
    notifyItemInserted(lastPosition)
  }

  protected fun showFooter() {
    footerShown = true
    notifyItemInserted(lastPosition)
  }

  protected fun updateFooter(show: Boolean) {
    // Read before the flags change, because clearing them shrinks itemCount and so lastPosition.
    // Showing changes that last row in place into the footer, and hiding removes it.
    val position = lastPosition
    if (show) {
      footerShown = true
      loading = false
      notifyItemChanged(position)
    }
    else {
      footerShown = false
      loading = false
      notifyItemRemoved(position)
    }
  }

  protected abstract fun createItemHolder(parent: ViewGroup): ItemViewHolder<T>

  protected abstract fun createPlaceholderHolder(parent: ViewGroup): PlaceholderViewHolder

  @LayoutRes
  protected abstract fun getItemLayout(): Int

  @LayoutRes
  protected abstract fun getFooterLayout(): Int

  override fun getItemCount(): Int {
    var size = items.size
    // Loading takes precedence, so only one extra row is counted even when both flags are set.
    if (isLoading) {
      size++
    }
    else if (footerShown) {
      size++
    }
    return size
  }

  override fun getItemViewType(i: Int): Int {
    // The spinner is checked before the footer, matching getItemCount; a footer layout of 0 falls
    // through to the item type.
    return if (isLoading && i == lastPosition) {
      R.layout.hs_beacon_item_list_loading_more
    }
    else if (footerShown && i == lastPosition && getFooterLayout() != 0) {
      getFooterLayout()
    }
    else {
      getItemLayout()
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)

    // Any type that is neither the item layout nor the footer layout gets the spinner holder.
    return when {
      i == getItemLayout() -> createItemHolder(parent)
      i == getFooterLayout() -> createPlaceholderHolder(parent)
      else -> LoadingViewHolder(inflater.inflate(R.layout.hs_beacon_item_list_loading_more, parent, false), beaconColors)
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
    // The type is recomputed for the position, and each cast relies on onCreateViewHolder having
    // built the matching holder for that type.
    val viewType = getItemViewType(i)

    when (viewType) {
      getItemLayout() -> {
        val item = getItem(i)
        (holder as ItemViewHolder<T>).bind(item, itemClick)
      }

      getFooterLayout() -> (holder as PlaceholderViewHolder).bind()

      else -> {
        (holder as LoadingViewHolder).bind()
      }
    }
  }

  open class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    open fun bind() {}
  }

  class LoadingViewHolder(view: View, private val beaconColors: BeaconColors) : RecyclerView.ViewHolder(view) {

    private val progressBar: ProgressBar = view.findViewById(R.id.beacon_list_loading)

    /**
     * On each bind, makes the spinner indeterminate and tints it with the injected colors.
     */
    fun bind() {
      progressBar.isIndeterminate = true
      BeaconColorizer.applyColors(progressBar, beaconColors)
    }
  }

  abstract class ItemViewHolder<U>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: U, click: (U) -> Unit)
  }
}
