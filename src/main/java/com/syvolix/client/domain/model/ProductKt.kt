/*
 * Convenience checks on a Product, plus its conversion into an Item of type PRODUCT.
 */
package com.syvolix.client.domain.model

import unnamed.isSet

internal fun Product.hasPricePerUnit(): Boolean {
    // Either a set per-unit price or a non-empty unit label is enough, so a label without a price
    // still counts.
    return pricePerUnit.isSet || unitOfPricePer.isNotEmpty()
}

internal fun Product.isAdultsOnly(): Boolean {
    return adults
}

internal fun Product.hasTags(): Boolean {
    return tags.isNotEmpty()
}

internal fun Product.hasPromotions(): Boolean {
    return promotions.isNotEmpty()
}

/**
 * companyId carries over, and pictures come from the raw `_pictures` field.
 */
internal fun Product.toItem(): Item {
    // Only the named arguments are passed. Product fields such as tags, promotions and adults are
    // not handed to the Item here.
    return Item(
        uuid = uuid,
        name = name,
        brand = brand,
        _pictures = _pictures,
        _type = Item.ItemType.PRODUCT,
        price = price,
        measure = measure,
        unitOfMeasure = unitOfMeasure,
        companyId = companyId,
        currency = currency
    )
}
