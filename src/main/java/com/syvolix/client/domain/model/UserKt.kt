/*
 * Extension helpers on User: one copies its fields into AppSettings, and the others test fields
 * against their unset sentinels.
 */
package com.syvolix.client.domain.model

import unnamed.AppSettings
import unnamed.runIf

/**
 * Each field goes straight into a settings setter, replacing what was stored. Only the coupon code
 * is saved, not the whole Coupon.
 */
fun User.persist(preferences: AppSettings) {
    preferences.userId = id
    preferences.name = name
    preferences.email = email
    preferences.userPhone = phone
    preferences.coupon = coupon.code
    runIf(postalCode.isNotEmpty()) { preferences.postalCode = postalCode }
    preferences.city = city
    preferences.ordersCount = numOrders
    preferences.experiments = experiments
}

fun User.hasName() = name.isNotEmpty()
/**
 * True for any count other than zero, including a negative one.
 */
fun User.hasOrders() = numOrders != User.DEFAULT_ORDERS
fun User.hasDefaultAddress() = defaultAddressId != -1
