package unnamed

import com.syvolix.client.domain.model.Item

/**
 * What a row of suggested items reports: a tap on the row and a quantity picked on it both hand on the item to
 * [onItemClicked].
 */
interface ItemCallback {
    fun onItemClicked(item: Item)

    fun onItemClick(item: Item) = onItemClicked(item)

    fun onItemSelected(item: Item) = onItemClicked(item)
}

/** [ItemCallback] under the name the cart's suggestions row implements it. */
typealias SuggestionListener = ItemCallback
