/*
 * Bundles a cart with its minimum-delivery amount, whether delivery is allowed and the shortfall.
 */
package com.syvolix.client.domain.model

import unnamed.Money

data class CartMinDeliveryInfo(
    val cart: Cart = Cart(),
    val minDelivery: Money = Money(),
    val isDeliveryAllowed: Boolean = true,
    val difference: Money = Money()
) {

    fun hasProducts(): Boolean {
        return cart.hasProducts()
    }
}
