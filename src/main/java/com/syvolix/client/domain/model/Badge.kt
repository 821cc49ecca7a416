/*
 * Gson-mapped badge whose colours arrive as RGB strings and are converted to Int by RgbColorParser
 * on every read.
 */
package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName

import unnamed.RgbColorParser

data class Badge(
    @SerializedName("text")
    val text: String = "",
    @SerializedName("text_color")
    private val _textColor: String = "0,0,0",
    @SerializedName("background_color")
    private val _backgroundColor: String = "0,0,0",
    @SerializedName("icon")
    val icon: String = ""
) {

    val backgroundColor: Int
        get() = RgbColorParser.parseRgbString(_backgroundColor)

    val textColor: Int
        get() = RgbColorParser.parseRgbString(_textColor)

    /**
     * Returns false when either colour equals the constructor default "0,0,0", so a badge whose
     * JSON sends exactly that colour is also treated as invalid.
     */
    fun isValid(): Boolean = _textColor != "0,0,0" && _backgroundColor != "0,0,0"

}
