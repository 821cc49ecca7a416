package com.syvolix.client.domain.model

import unnamed.AppSettings
import unnamed.runIf

fun User.persist(preferences: AppSettings) {
    preferences.setUserOrders(id)
    preferences.setAttributionMedium(name)
    preferences.setAttributionSource(email)
    preferences.setCountry(phone)
    preferences.setUserName(coupon.code)
    // An empty postal code leaves whatever value is already stored in place.
    runIf(postalCode.isNotEmpty()) { preferences.setPostalCode(postalCode) }
    preferences.setUserEmail(city)
    preferences.setUserId(numOrders)
    preferences.setExperiments(experiments)
}

fun User.hasName() = name.isNotEmpty()
/**
 * Any non-zero count counts as having orders, including negative values.
 */
fun User.hasOrders() = numOrders != User.DEFAULT_ORDERS
fun User.hasDefaultAddress() = defaultAddressId != -1
