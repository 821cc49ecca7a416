/*
 * Lists category types with their wire strings, mapped by Gson annotations or looked up by string
 * through safeOf.
 */
package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName

enum class CategoryType(val value: String) {

    @SerializedName("unknown")
    UNKNOWN("unknown"),

    @SerializedName("special")
    SPECIAL("special"),

    @SerializedName("not_special")
    NOT_SPECIAL("not_special"),

    @SerializedName("cashback")
    CASHBACK("cashback");

    fun isCashback() = this == CASHBACK
    companion object
    {
        val DEFAULT = UNKNOWN
        // Any string that matches no value, such as "promo", maps to UNKNOWN instead of throwing.
        fun safeOf(value: String): CategoryType = CategoryType.values().find { it.value == value } ?: DEFAULT

    }
}
