/*
 * Read-only checks on a cart line. Notes count when their text is non-empty, adults and promotions
 * forward to the product, and a discount counts once previousTotalPrice is set.
 */
package com.syvolix.client.domain.model

import unnamed.isSet

internal fun ProductInCart.hasNote(): Boolean {
    return note.isNotEmpty()
}

internal fun ProductInCart.isAdultsOnly(): Boolean {
    return adults
}

internal fun ProductInCart.hasPromotions(): Boolean {
    return product.hasPromotions()
}

internal fun ProductInCart.hasPreviousNote(): Boolean {
    return previousNote.isNotEmpty()
}

internal fun ProductInCart.hasDiscountApplied(): Boolean {
    return previousTotalPrice.isSet
}
