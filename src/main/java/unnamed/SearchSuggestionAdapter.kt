/*
 * Supplies search suggestions to a list widget from a mutable list. setItems swaps the list's
 * contents and notifies observers, and getView builds each row from the item at that position.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.syvolix.client.domain.model.SearchSuggestion

class SearchSuggestionAdapter(
  val context: Context
) : BaseAdapter() {

  val items: MutableList<SearchSuggestion> = mutableListOf()

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): SearchSuggestionView {
    val v = SearchSuggestionView(context)
    v.setup(getItem(position))
    return v
  }

  fun setItems(list: List<SearchSuggestion>) {
    items.replaceAllItems(list)
    notifyDataSetChanged()
  }

  override fun getItem(position: Int): SearchSuggestion = items[position]

  /**
   * Ids are the positions, so they change whenever the list is replaced.
   */
  override fun getItemId(position: Int) = position.toLong()

  override fun getCount() = items.size
}
