/*
 * Turns an address's coordinates into API strings, returning "" unless Coordinates.isValid()
 * accepts them.
 */
@file:JvmName("AddressKt")

package com.syvolix.client.domain.model

fun Address.hasLocation(): Boolean = coordinates.isValid()

fun Address.latitudeToApi(): String =
    if (hasLocation()) coordinates.latitude.toString() else ""

fun Address.longitudeToApi(): String =
    if (hasLocation()) coordinates.longitude.toString() else ""
