/*
 * Turns each cart product into a draggable product row; CartPresenter2 maps filtered section
 * products with it.
 */
package unnamed

import com.syvolix.client.domain.model.ProductInCart
import unnamed.CartListItem.ProductItem as ProductRow

object ItemMapper : (ProductInCart) -> ProductRow {
    override fun invoke(productInCart: ProductInCart): ProductRow {
        return ProductRow (
            product = productInCart,
            isDraggable = true
        )
    }
}
