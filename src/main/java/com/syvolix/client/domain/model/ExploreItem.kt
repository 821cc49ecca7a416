/*
 * Holds one explore section parsed by Gson: a title, an ordering number, a metadata list and a
 * section kind picked from four enum constants by its JSON string. A missing or unrecognised kind
 * comes back through `type` as UNKNOWN, so callers branch with the is* checks and never handle
 * null.
 */
package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName

data class ExploreItem(
    @SerializedName("title") val title: String = "",
    // Gson may leave this null for unknown values; read it through `type`.
    @SerializedName("type") private val _type: ExploreItemType? = ExploreItemType.DEFAULT,
    @SerializedName("order") val order: Int = 0,
    @SerializedName("metadata") val metadata: List<Metadata> = listOf(),
) {
    val type: ExploreItemType
        get() = _type ?: ExploreItemType.DEFAULT

    enum class ExploreItemType(val value: String) {
        @SerializedName("unknown") UNKNOWN("unknown"),
        @SerializedName("other_companies") OTHER_COMPANIES("other_companies"),
        @SerializedName("categories_products") CATEGORIES_PRODUCTS("categories_products"),
        @SerializedName("popular_categories") POPULAR_CATEGORIES("popular_categories");

        companion object {
            /**
             * Because DEFAULT is UNKNOWN, a null raw type reads back as UNKNOWN rather than as a
             * named section.
             */
            val DEFAULT: ExploreItemType = UNKNOWN
        }

        fun isCategoriesProducts() = this == CATEGORIES_PRODUCTS
        fun isOtherCompanies() = this == OTHER_COMPANIES
        fun isPopularCategories() = this == POPULAR_CATEGORIES
    }
}
