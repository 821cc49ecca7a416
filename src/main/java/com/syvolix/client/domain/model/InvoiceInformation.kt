/*
 * Holds invoice details parsed by Gson, where the JSON "id" key fills tin.
 */
package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName

data class InvoiceInformation(
    @SerializedName("name") val name: String = "",
    @SerializedName("id") val tin: String = "",
    @SerializedName("address") val address: String = "",
    val country: String = ""
) {
    /**
     * Both name and tin must be non-empty; address and country are not checked.
     */
    fun isValid() = name.isNotEmpty() and tin.isNotEmpty()

    /** [isValid] as the property the screens read. */
    val isValid: Boolean @JvmName("isValidValue") get() = isValid()
}
