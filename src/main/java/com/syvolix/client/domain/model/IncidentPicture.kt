/*
 * Holds an incident picture. Gson fills path from a JSON "path" key, since it has no
 * @SerializedName.
 */
package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName
import unnamed.Identifiable2 as Identifiable

data class IncidentPicture(
    @SerializedName("id") override val id: Int = -1,
    @SerializedName("url") val url: String = "",
    val path: String = ""
) : Identifiable
