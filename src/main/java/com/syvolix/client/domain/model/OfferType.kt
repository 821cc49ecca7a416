/*
 * Lists the offer kinds. Each value string matches its JSON name, and DEFAULT aliases NONE.
 */
package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName

enum class OfferType(val value: String) {
    @SerializedName("default")
    NONE("default"),

    @SerializedName("charity")
    CHARITY("charity");

    companion object {
        val DEFAULT = NONE
    }
}
