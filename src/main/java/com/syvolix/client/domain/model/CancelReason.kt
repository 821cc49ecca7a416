/*
 * Gson-mapped cancellation reason; an empty name makes it invalid, and id 2 marks a delivery-time
 * change.
 */
package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName

data class CancelReason(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String = ""
) {
    fun isValid(): Boolean = name.isNotEmpty()

    fun isChangeDeliveryTime(): Boolean {
        return id == CHANGE_DELIVERY_TIME_ID
    }
}
