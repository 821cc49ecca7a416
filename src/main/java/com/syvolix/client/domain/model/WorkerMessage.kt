/*
 * Holds a message decoded from JSON; the icon key fills emoji.
 */
package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName

data class WorkerMessage(
        @SerializedName("title")
        val title: String = "",

        @SerializedName("message")
        val message: String = "",

        @SerializedName("icon")
        val emoji: String = ""
) {
    /**
     * Only title and message must be non-empty; a blank emoji still counts as valid.
     */
    val isValid get() = title.isNotEmpty() && message.isNotEmpty()
}
