package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName

/**
 * A note the user left on an earlier order.
 */
data class Note(@SerializedName("text") val text: String = "")
