package unnamed

import com.syvolix.client.domain.model.Order
import com.syvolix.client.domain.model.SuggestionsInfo

/**
 * The cart screen's state: the order shown, its suggestions, the rows built from both and how many
 * products were deleted from each cart (by cart uuid). [reset] forgets everything but the rows.
 */
class OrderDraft(
    var order: Order = Order(),
    var suggestionsInfo: SuggestionsInfo = SuggestionsInfo(),
    val deleteCounter: MutableMap<String, DeleteCount> = mutableMapOf(),
    val items: MutableList<CartListItem> = mutableListOf()
) : BaseModel<String>() {

    fun reset() {
        order = Order()
        suggestionsInfo = SuggestionsInfo()
        deleteCounter.clear()
    }

    /**
     * Deletes made in one cart; [alreadyAsked] once the user was offered to empty that cart.
     */
    data class DeleteCount(val count: Int = 0, val alreadyAsked: Boolean = false) {
        /** More than one product was deleted from the cart. */
        fun isRepeated() = count > 1
    }
}
