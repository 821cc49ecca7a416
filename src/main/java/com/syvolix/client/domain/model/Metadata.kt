/*
 * The id arrives as a string and is exposed as an Int.
 */
package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName

data class Metadata(
    @SerializedName("id") private val _id: String = ""
) {
    /**
     * For example, "42" gives 42, while "", "abc" or an out-of-range number gives 0.
     */
    val id: Int
        get() = _id.toIntOrNull() ?: 0

}
