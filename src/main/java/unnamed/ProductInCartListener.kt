/*
 * Callbacks for updating, removing or adding a product in the cart.
 */
package unnamed

import com.syvolix.client.domain.model.ProductInCart

interface ProductInCartListener {
    fun onUpdate(productInCart: ProductInCart)
    fun onRemove(productInCart: ProductInCart)
    fun onAdd(productInCart: ProductInCart)
}
