/*
 * List rows for a receipt, each wrapping a cart, a product in the cart, or a cart together with an
 * email. Each row's type is its WrapperType ordinal, giving each kind a distinct integer.
 */
package unnamed

import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.ProductInCart

sealed class ReceiptItem(override val type: Int) : Typed {

    /**
     * Reordering these constants changes the type integer of every row kind.
     */
    enum class WrapperType {
        WORKER_MESSAGE,
        RECEIPT_HEADER,
        RECEIPT_PRODUCTS,
        RECEIPT_BAGS,
        RECEIPT_FOOTER
    }

    data class WorkerMessageHistoryWrapper(val cart: Cart) : ReceiptItem(WrapperType.WORKER_MESSAGE.ordinal)

    data class ReceiptHeaderWrapper(val cart: Cart) : ReceiptItem(WrapperType.RECEIPT_HEADER.ordinal)

    data class ReceiptProductWrapper(val productInCart: ProductInCart) : ReceiptItem(WrapperType.RECEIPT_PRODUCTS.ordinal)

    data class ReceiptBagsWrapper(val cart: Cart) : ReceiptItem(WrapperType.RECEIPT_BAGS.ordinal)

    data class ReceiptFooterWrapper(val cart: Cart, val userEmail: String) : ReceiptItem(WrapperType.RECEIPT_FOOTER.ordinal)
}
