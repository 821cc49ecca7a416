/*
 * Describes a user list decoded from JSON. Its type falls back to UNKNOWN when absent, and it
 * counts as valid only with a set id and a known type.
 */
package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName

data class UserList(
    @SerializedName("id")
    val id: Int = -1,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("type")
    val _listType: ListType? = ListType.DEFAULT,
    @SerializedName("icon")
    internal val icon: String = "",
    @SerializedName("categories")
    val categories: List<CategoryTree> = emptyList()
) {
    /**
     * Gson can leave _listType null despite its declared default, so this getter maps null back to
     * UNKNOWN.
     */
    val listType
        get() = _listType ?: ListType.DEFAULT

    /**
     * For example, id 5 with PRODUCTS is valid, while id 5 with a null type or UNKNOWN is not, and
     * neither is id -1.
     */
    fun isValid() = (id != -1) && (listType != ListType.UNKNOWN)

    enum class ListType(val value: String) {
        @SerializedName("unknown") UNKNOWN("unknown"),
        @SerializedName("products") PRODUCTS("products"),
        @SerializedName("favourites") FAVORITES("favourites"),
        @SerializedName("lists") LISTS("lists");

        val isUnknown
            get() = this == UNKNOWN

        companion object {
            val DEFAULT = UNKNOWN

            /**
             * Matches the wire value exactly, case included, so safeOf("Products") gives UNKNOWN.
             */
            fun safeOf(value: String) = values().firstOrNull { type ->
                type.value == value
            } ?: DEFAULT
        }
    }
}
