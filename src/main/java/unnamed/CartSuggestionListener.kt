/*
 * Forwards a clicked suggestion item unchanged to the holder's cart callback.
 */
package unnamed

import com.syvolix.client.domain.model.Item

class CartSuggestionListener(val holder: CartSuggestionsViewHolder) : SuggestionListener {
    override fun onItemClicked(item: Item) {
        holder.callback.onItemClicked(item)
    }
}
