/*
 * A rating badge. The type and selected fields have no annotations, so Gson reads them by field
 * name, and selected alone is mutable.
 */
package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName
import unnamed.Identifiable2

data class RatingBadge(
    @SerializedName("id")
    override val id : Int =  -1,
    @SerializedName("name")
    val title : String =  "",
    @SerializedName("icon")
    val icon : String =  "",
    val type : RatingOption.RatingType =  RatingOption.RatingType.DEFAULT,
    var selected : Boolean = false
) : Identifiable2
