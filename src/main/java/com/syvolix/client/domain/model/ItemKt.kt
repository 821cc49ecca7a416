/*
 * These extensions convert an Item to a Product, answer type and flag checks through the type
 * getter, and attach cart state.
 */
package com.syvolix.client.domain.model

import com.syvolix.client.domain.model.Item.ItemType

/**
 * Only the fields shared with Product are copied. The type, package info, adults flag, cart state
 * and params are dropped.
 */
fun Item.toProduct() = Product(
        uuid = uuid,
        name = name,
        _pictures = _pictures,
        price = price,
        measure = measure,
        unitOfMeasure = unitOfMeasure,
        brand = brand,
        maxQuantity = maxQuantity,
        companyId = companyId,
        promotions = promotions,
        currency = currency)


fun Item.isInCart() = productInCart.isValid()

fun Item.hasBrand() = brand.isNotEmpty()

fun Item.isPack() = (ItemType.PACK == type)

fun Item.isProduct() = (ItemType.PRODUCT == type)

fun Item.isRecipe() = (ItemType.RECIPE == type)

fun Item.isAdultsOnly() = adults

/**
 * The result is a copy. When the cart has no entry for this uuid, productInCart is reset to an
 * empty ProductInCart, so stale cart state is cleared.
 */
fun Item.fillWithCart(cart: Cart): Item = copy(productInCart = cart.getProductInCartByUuid(this.uuid) ?: ProductInCart())
