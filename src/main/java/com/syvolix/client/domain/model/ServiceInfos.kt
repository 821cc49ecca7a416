/*
 * Wraps the optional express ServiceInfo, which is null when it was not set.
 */
package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName

data class ServiceInfos (
    @SerializedName("express") val expressInfo: ServiceInfo? = null
)
