package unnamed

import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Coupon
import com.syvolix.client.domain.model.SuggestionsInfo
import com.syvolix.client.domain.model.hasIncidents

/**
 * A row of the order detail ([CartPresenter3] builds them, [CartItemsAdapter] shows them): each row's type is the
 * ordinal of its [ViewType], which picks its holder.
 */
sealed interface CartRow : Typed {

    enum class ViewType {
        PROGRESS, MAGIC_CART_AVAILABLE, MAGIC_CART_NOT_AVAILABLE, GET_MEMBER, ACTION, GAP, RATING_PENDING,
        WORKER_MESSAGE, PRICE_SUMMARY, PRODUCTS_LIST, CHANGE_TIMESLOT, CANCEL_CART, REAL_TIME_PICKING, REAL_TIME_DELIVERING
    }

    /** The cart's status and expected delivery. */
    class Header(val cart: Cart) : ListElement.ContainerElement(cart), CartRow {
        override val type = ViewType.PROGRESS.ordinal
    }

    /** The suggested products a magic cart can still take. */
    class SuggestionsRow(val cart: Cart, val suggestions: SuggestionsInfo) : CartRow {
        override val type = ViewType.MAGIC_CART_AVAILABLE.ordinal
    }

    object AddCouponRow : CartRow {
        override val type = ViewType.MAGIC_CART_NOT_AVAILABLE.ordinal
    }

    /** The user's coupon, to share. */
    class CouponRow(val coupon: Coupon) : CartRow {
        override val type = ViewType.GET_MEMBER.ordinal
    }

    object Divider : CartRow {
        override val type = ViewType.GAP.ordinal
    }

    /** A section title that opens [kind]. */
    class SectionTitle(val kind: OrderActions.Item.Action) : CartRow {
        override val type = ViewType.ACTION.ordinal

        /** The actions under the name the presenter reads them. */
        object Kind {
            val PRODUCTS = OrderActions.Item.Action.PRODUCTS
            val SHOPPING = OrderActions.Item.Action.SHOPPING
            val DETAILS = OrderActions.Item.Action.DETAILS
            val SUPPORT = OrderActions.Item.Action.SUPPORT
            val INCIDENTS = OrderActions.Item.Action.INCIDENTS
            val RECEIPT = OrderActions.Item.Action.RECEIPT
            val CHAT = OrderActions.Item.Action.CHAT
        }
    }

    /** The delivery slot of a cart not yet shopped, which can be changed. */
    class CartDetails(val cart: Cart) : CartRow {
        override val type = ViewType.CHANGE_TIMESLOT.ordinal
    }

    /** The cancelling of a cart not yet shopped. */
    class SupportActions(val cart: Cart) : CartRow {
        override val type = ViewType.CANCEL_CART.ordinal
    }

    class ShoppingProgress(val cart: Cart) : CartRow {
        override val type = ViewType.REAL_TIME_PICKING.ordinal
    }

    /** The worker's last message, and the chat when [chatAvailable]. */
    class Progress(val cart: Cart, val chatAvailable: Boolean, val chatTimeout: Long) : CartRow {
        override val type = ViewType.WORKER_MESSAGE.ordinal
    }

    class DriverLocation(val cart: Cart, val chatAvailable: Boolean, val chatTimeout: Long) : CartRow {
        override val type = ViewType.REAL_TIME_DELIVERING.ordinal
    }

    /** A delivered cart not rated yet. */
    class Rating(val cart: Cart) : CartRow {
        override val type = ViewType.RATING_PENDING.ordinal
    }

    /** A recently delivered cart: its total, and repeating it. */
    class Return(val cart: Cart) : CartRow {
        override val type = ViewType.PRICE_SUMMARY.ordinal
    }

    class ProductList(cart: Cart) : CartListElement.CartItem(cart, cart.hasIncidents()), CartRow {
        override val type = ViewType.PRODUCTS_LIST.ordinal
    }
}

/** The suggestions row under the name its holder binds it. */
typealias CartSuggestionsElement = CartRow.SuggestionsRow

/** Rows whose content a [ContainerView] sets itself up from. */
abstract class ListElement {
    open class ContainerElement(val content: Any) : ListElement()
}

/** Rows that show a cart's products. */
abstract class CartListElement {
    open class CartItem(val cart: Cart, val showIncidents: Boolean) : CartListElement()
}

/** Products of a cart list: [ProductInCart]s shown with the cart's list rows. */
class ProductListElement {
    class CartProduct(productInCart: com.syvolix.client.domain.model.ProductInCart, val editable: Boolean, val showIncidents: Boolean) :
        CartListItem.ProductInCartItem(productInCart, CartListItem.ItemType.PRODUCT.ordinal)
}
