/*
 * Gson-mapped timeslot date paired with a notification; the info counts as valid only when that
 * notification has both a non-empty title and a non-empty message.
 */
package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName

import unnamed.ZonedTimestamp

data class TimeslotInfo(

    @SerializedName("date")
    val datetimeZone: ZonedTimestamp = ZonedTimestamp(),

    @SerializedName("notification")
    val notification: Notification = Notification()

) {

    data class Notification(
        @SerializedName("title")
        val title: String = "",

        @SerializedName("text")
        val message: String = "",

        @SerializedName("picture")
        val icon: String = ""
    ) {
        /**
         * The picture is not checked, so a notification with an empty icon still passes.
         */
        fun isValid(): Boolean {
            return title.isNotEmpty() and message.isNotEmpty()
        }
    }

    val isValid: Boolean
        get() = notification.isValid()

}
