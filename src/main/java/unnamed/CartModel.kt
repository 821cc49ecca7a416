package unnamed

import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.SuggestionsInfo
import com.syvolix.client.domain.model.User

/**
 * The order detail's state: the history cart shown ([currentCart], first only its uuid) and the user's live cart
 * of the same company ([previousCart]), with the rows last built from them. [notification] true (notifications
 * allowed) skips the prompt to allow them.
 */
class CartModel(notification: Boolean = false, id: String = "") : BaseModel<String>() {
    var currentCart: Cart = Cart(uuid = id)
    var previousCart: Cart = Cart()
    val items: MutableList<CartRow> = arrayListOf()
    var suggestions: SuggestionsInfo = SuggestionsInfo()
    var couponInfo: User = User()
    var chatAvailable: Boolean = false
    var chatTimeout: Long = 0L
    val skipCartInfo: Boolean = notification
}
