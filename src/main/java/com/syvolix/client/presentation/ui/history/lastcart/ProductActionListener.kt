package com.syvolix.client.presentation.ui.history.lastcart

import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Item
import com.syvolix.client.domain.model.ProductInCart
import unnamed.ProductCartListener

/**
 * A product row's listener for the history's cart lists: a tap reports [onProductAction] with
 * false, a long press with true (remove); the cart screen's other events do nothing here.
 */
fun interface ProductActionListener : ProductCartListener {
    fun onProductAction(productInCart: ProductInCart, actionTriggered: Boolean)

    override fun onProductChosen(productInCart: ProductInCart) = onProductAction(productInCart, false)
    override fun onProductNoteRequested(productInCart: ProductInCart) = onProductAction(productInCart, true)
    override fun onCheckoutRequested() {}
    override fun onSuggestionAccepted() {}
    override fun onItemAdded(item: Item) {}
    override fun onItemSelected(item: Item) {}
    override fun onCartRefresh() {}
    override fun onCartOpened() {}
    override fun onCashbackClicked(cartCashback: Cart.CartCashback) {}
}
