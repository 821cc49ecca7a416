/*
 * Gson-mapped delivery address with an id defaulting to -1. The raw latitude and longitude are
 * private and exposed only as a Coordinates value, and fullAddress builds a display line. selected
 * has no @SerializedName, so Gson uses its field name.
 */
package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName

import unnamed.Identifiable2 as Identifiable

data class Address(
    @SerializedName("id")
    override val id: Int = -1,
    @SerializedName("street")
    val street: String = "",
    @SerializedName("postalcode")
    val postalCode: String = "",
    @SerializedName("street2")
    val additionalInfo: String = "",
    @SerializedName("city")
    val city: String = "",
    @SerializedName("latitude")
    private val _latitude: Double = 0.0,
    @SerializedName("longitude")
    private val _longitude: Double = 0.0,
    val selected: Boolean = false
) : Identifiable {

    /**
     * Builds a new Coordinates on each read, and both values default to 0.0.
     */
    val coordinates: Coordinates
        get() = Coordinates(_latitude, _longitude)

    val fullAddress: String
        get() {
            // Example: "Main 1", "Flat 2" and "1000" give "Main 1, Flat 2, 1000"; an empty
            // additionalInfo gives "Main 1, 1000". The city is never included.
            var address = "$street, "
            if (additionalInfo.isNotEmpty()) {
                address += "$additionalInfo, "
            }
            address += postalCode
            return address
        }

}
