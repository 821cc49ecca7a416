/*
 * Models each row of the cart screens as one subtype of a sealed class, whose Int type comes from
 * an enum ordinal and tells a list which kind of row it holds. Rows that wrap domain data compare
 * and hash by the wrapped value, and the other rows compare by identity. The empty-cart and gap
 * rows each expose one shared instance. ViewType and ItemType both number from 0, so a type value
 * means something only within the enum its list uses.
 */
package unnamed

import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.CartMinDeliveryInfo
import com.syvolix.client.domain.model.Order
import com.syvolix.client.domain.model.ProductInCart
import com.syvolix.client.domain.model.SuggestionsInfo

/**
 * The subclass fixes type when the row is built, so a row's kind never changes afterwards;
 * EmptyCartItem and ProductsSection both report 0.
 */
sealed class CartListItem(
    override val type: Int
) : Typed {

    /**
     * Each constant's ordinal is a row's type: EMPTY_CART is 0 and GAP is 7, so inserting or
     * reordering constants changes the type of every later row.
     */
    enum class ViewType {
        EMPTY_CART,
        SUGGESTIONS,
        HISTORY,
        HEADER_CART,
        HEADER_CASHBACK,
        PRODUCT_IN_CART,
        MAGIC_CART_INFO,
        GAP
    }

    class EmptyCartItem : CartListItem(ViewType.EMPTY_CART.ordinal) {
        companion object {
            @JvmField
            val instance = EmptyCartItem()
        }
    }

    class SuggestionsItem(
        val cart: Cart,
        val suggestionsInfo: SuggestionsInfo
    ) : CartListItem(ViewType.SUGGESTIONS.ordinal) {

        /**
         * Equal only to another SuggestionsItem whose cart and suggestionsInfo are both equal; the
         * identity check skips the field comparisons when the same object is passed in.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SuggestionsItem) return false
            if (cart != other.cart) return false
            if (suggestionsInfo != other.suggestionsInfo) return false
            return true
        }

        override fun hashCode(): Int {
            var result = cart.hashCode()
            // Mixes the two field hashes with the factor 31, so a cart hash of 1 and an info hash
            // of 2 give 33, and equal items always hash alike.
            result = 31 * result + suggestionsInfo.hashCode()
            return result
        }

        override fun toString(): String =
            "SuggestionsCartWrapper(cart=$cart, suggestionsInfo=$suggestionsInfo)"
    }

    class HistoryItem(
        val cart: Cart
    ) : CartListItem(ViewType.HISTORY.ordinal) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HistoryItem) return false
            if (cart != other.cart) return false
            return true
        }

        override fun hashCode(): Int = cart.hashCode()

        override fun toString(): String = "HistoryCartWrapper(cart=$cart)"
    }

    class HeaderCartItem(
        val cartMinDeliveryInfo: CartMinDeliveryInfo
    ) : CartListItem(ViewType.HEADER_CART.ordinal) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HeaderCartItem) return false
            if (cartMinDeliveryInfo != other.cartMinDeliveryInfo) return false
            return true
        }

        override fun hashCode(): Int = cartMinDeliveryInfo.hashCode()

        override fun toString(): String =
            "HeaderCartWrapper(cartMinDeliveryInfo=$cartMinDeliveryInfo)"
    }

    class HeaderCashbackItem(
        val cartCashback: Cart.CartCashback
    ) : CartListItem(ViewType.HEADER_CASHBACK.ordinal) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HeaderCashbackItem) return false
            if (cartCashback != other.cartCashback) return false
            return true
        }

        override fun hashCode(): Int = cartCashback.hashCode()

        override fun toString(): String =
            "HeaderCashbackWrapper(cartCashback=$cartCashback)"
    }

    /**
     * Open, with a type parameter, so a subclass can reuse the product field and equality under
     * another type; by default the type is PRODUCT_IN_CART, ordinal 5.
     */
    open class ProductInCartItem(
        val productInCart: ProductInCart,
        type: Int = ViewType.PRODUCT_IN_CART.ordinal
    ) : CartListItem(type) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The check accepts any ProductInCartItem, including a ProductItem, so equality looks
            // only at productInCart and ignores type and isDraggable.
            if (other !is ProductInCartItem) return false
            if (productInCart != other.productInCart) return false
            return true
        }

        override fun hashCode(): Int = productInCart.hashCode()

        override fun toString(): String =
            "ProductInCartCartWrapper(productInCart=$productInCart)"
    }

    class HeaderMagicCartInfoItem(
        val order: Order
    ) : CartListItem(ViewType.MAGIC_CART_INFO.ordinal) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HeaderMagicCartInfoItem) return false
            if (order != other.order) return false
            return true
        }

        override fun hashCode(): Int = order.hashCode()

        override fun toString(): String =
            "HeaderMagicCartInfoWrapper(order=$order)"
    }

    /**
     * Like EmptyCartItem, it holds no data and uses identity equality, so two gap rows compare
     * equal only when both are instance.
     */
    class GapItem : CartListItem(ViewType.GAP.ordinal) {
        companion object {
            @JvmField
            val instance = GapItem()
        }
    }

    /**
     * The kinds of the history's cart lists (CartListAdapter); a history row's type is its kind's
     * ordinal.
     */
    enum class ItemType { HEADER_TYPE, HEADER_TIMESLOT, PRODUCT, PRICE_SUMMARY, WORKER_MESSAGE, BAGS }

    /** The cart's live state above its products, while it is shopped or delivered. */
    class StatusHeader(val cart: Cart) : CartListItem(ItemType.HEADER_TIMESLOT.ordinal)

    /** The header of the products in one [status]: [count] of the cart's [total]. */
    class ProductsSection(val status: Status, val count: Int, val total: Int) : CartListItem(ItemType.HEADER_TYPE.ordinal) {
        enum class Status {
            PENDING, TAKEN, REPLACED, NOT_INCLUDE;

            /**
             * True only for TAKEN; every other status, REPLACED included, gives false.
             */
            val isTaken: Boolean get() = this == TAKEN
        }
    }

    /** A product of a history cart; [isDraggable] rows can be swiped. */
    class ProductItem(val product: ProductInCart, val isDraggable: Boolean = false) : ProductInCartItem(product, ItemType.PRODUCT.ordinal)

    /** The cart's price summary. */
    class Summary(val cart: Cart) : CartListItem(ItemType.PRICE_SUMMARY.ordinal)

    /** A message from the worker who shops the cart. */
    class WorkerMessage(val message: com.syvolix.client.domain.model.WorkerMessage) : CartListItem(ItemType.WORKER_MESSAGE.ordinal)

    /** The cart's bags and what they cost. */
    class Bags(val cart: Cart) : CartListItem(ItemType.BAGS.ordinal)
}
