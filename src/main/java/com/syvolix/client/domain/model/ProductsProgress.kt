/*
 * Counts of taken versus total products, valid only when total is non-zero, so the default 0 of 0
 * is invalid.
 */
package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName

data class ProductsProgress(
    @SerializedName("taken")
    val taken: Int = 0,

    @SerializedName("total")
    val total: Int = 0,
) {
    val isValid: Boolean
        get() {
            return total != 0
        }
}
