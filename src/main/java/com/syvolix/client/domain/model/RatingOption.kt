/*
 * Gson-mapped rating choice whose fields all have defaults; isValid accepts it only when title is
 * non-empty.
 */
package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName

data class RatingOption (
    @SerializedName("type") private val _type: RatingType? = RatingType.DEFAULT,
    @SerializedName("mood") val mood: Int = 0,
    @SerializedName("icon_description") val title: String = "",
    @SerializedName("question") val question: String = "",
    @SerializedName("comment_description") val commentHint: String = "",
    @SerializedName("values") val badges: List<RatingBadge> = emptyList()
) {

    /**
     * Gson can leave _type null, so this getter maps null to NORMAL and callers never see null.
     */
    val type: RatingType
        get() = _type ?: RatingType.DEFAULT

    enum class RatingType {
        @SerializedName("normal") NORMAL,
        @SerializedName("warning") WARNING,
        @SerializedName("danger") DANGER;

        companion object {
            val DEFAULT = NORMAL
        }
    }

    fun isValid() = title.isNotEmpty()
}
