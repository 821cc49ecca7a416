/*
 * Styles a promotion by type. Colors are kept as raw strings and parsed on each read. A null type
 * falls back to UNKNOWN, and the style counts as valid only when the type is known.
 */
package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName
import unnamed.RgbColorParser

data class PromotionStyle(
    @SerializedName("type")
    private val _type: Promotion.PromotionType? = Promotion.PromotionType.DEFAULT,
    @SerializedName("text_color")
    private val _textColor: String = "0,0,0",
    @SerializedName("background_color")
    private val _backgroundColor: String = "0,0,0",
    @SerializedName("icon")
    val icon: String = "",
) {
    val backgroundColor: Int
        get() = RgbColorParser.parseRgbString(_backgroundColor)

    /**
     * Exposes the stored string without parsing it.
     */
    val backgroundColorRaw: String
        get() = _backgroundColor

    val textColor: Int
        get() = RgbColorParser.parseRgbString(_textColor)

    val textColorRaw: String
        get() = _textColor

    val type: Promotion.PromotionType
        get() = _type ?: Promotion.PromotionType.DEFAULT

    val isValid: Boolean
        get() = type.isValid()
}
