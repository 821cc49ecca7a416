/*
 * Extension helpers on Cart answer checkout and order-state questions. They check whether the
 * product subtotal meets a minimum-order or free-delivery threshold and whether products, bags,
 * incidents, shopper, driver or a timeslot are present. They also find products by uuid and total
 * the subtotal plus bags.
 */
package com.syvolix.client.domain.model

import unnamed.Money
import unnamed.isSet

fun Cart.isChatStillOpenAfterDelivery(): Boolean {
    return ChatStateChecker.isStillOpen(deliveredDatetime)
}

fun Cart.isDeliveryAllowed(minDelivery: Money?): Boolean {
    // A null minimum means no limit, so delivery is allowed; otherwise a subtotal of 20 against a
    // minimum of 15 passes, and equal amounts pass too.
    return minDelivery == null
            || billProductsPrice.amount >= minDelivery.amount
}

fun Cart.isFreeDelivery(minFreeDelivery: Money?): Boolean {
    // Unlike the minimum check, a null threshold means delivery is never free.
    return minFreeDelivery != null
            && billProductsPrice.amount >= minFreeDelivery.amount
}

fun Cart.hasProducts(): Boolean {
    return products.isNotEmpty()
}

fun Cart.containsProductInCart(uuid: String): Boolean {
    return products.any { it.uuid == uuid }
}

fun Cart.getProductInCartByUuid(productUuid: String): ProductInCart? {
    return products.firstOrNull { it.uuid == productUuid }
}

fun Cart.hasBags(): Boolean {
    // Only -1 means no bag count, so zero bags still returns true.
    return numBags != -1
}

fun Cart.hasIncidents(): Boolean {
    return numIncidents.isSet()
}

fun Cart.hasShopper(): Boolean {
    return shopper.isValid()
}

fun Cart.hasDriver(): Boolean {
    return driver.isValid()
}

// Selected Timeslot
fun Cart.hasSelectedTimeslot(): Boolean {
    return selectedTimeslot.isValid()
}

private const val DEFAULT_CHAT_STATE = false

fun Cart.getBillProductsPricePlusBags(): Money {
    // The result takes the cart's currency, not either bill's.
    val amount = billProductsPrice.amount.add(billBags.amount)
    return Money(
        amount = amount,
        currency = currency
    )
}
