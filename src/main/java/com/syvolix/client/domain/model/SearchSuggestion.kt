/*
 * Gson-mapped search suggestion, flagged when it comes from history; isValid rejects empty text.
 */
package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName

data class SearchSuggestion(
    @SerializedName("text") val text: String = "",
    @SerializedName("from_history") val fromHistory: Boolean = false
) {
    fun isValid() = text.isNotEmpty()
}
