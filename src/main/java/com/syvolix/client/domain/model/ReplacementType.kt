/*
 * Replacement choices, each carrying the wire string that Gson maps and safeOf parses.
 */
package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName

enum class ReplacementType(val value: String) {
    @SerializedName("nothing") NOTHING("nothing"),
    @SerializedName("call") CALL("call"),
    @SerializedName("shopper") SHOPPER("shopper");

    companion object {
        val DEFAULT = NOTHING

        /**
         * Compares value exactly and case-sensitively, so any other string, such as "Call", yields
         * NOTHING.
         */
        fun safeOf(value: String) =
            values().find { it.value == value } ?: DEFAULT
    }
}
