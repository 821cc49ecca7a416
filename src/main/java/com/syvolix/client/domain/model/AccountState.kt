/*
 * AccountState is Gson-mapped and holds the JSON "live_carts" list of strings, empty by default.
 */
package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName

data class AccountState(
    @SerializedName("live_carts")
    val liveCarts: List<String> = emptyList()
)
