/*
 * This is a Gson-mapped marketing message whose JSON keys differ from the property names.
 */
package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName

data class MarketingNotification(
        @SerializedName("notificationTitle") val title: String = "",
        @SerializedName("notificationButton") val action: String = "",
        @SerializedName("notificationColors") internal val rgb: String = "",
        @SerializedName("notificationLink") internal val url: String = "",
        @SerializedName("notificationIcon") internal val icon: String = "",
) {
        /**
         * Only the title is checked. The button, colours, link and icon may all be empty.
         */
        fun isValid() = title.isNotEmpty()

        companion object {
                // Every converted marketing notification gets this same id.
                const val DEFAULT_ID = Int.MIN_VALUE
        }

}
