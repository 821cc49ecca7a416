/*
 * Models a notification that Gson maps from JSON through the SerializedName keys, while title,
 * dismissed and type carry no key and come from the constructor. The raw screen and color values
 * are kept private or internal and are read through getters. Those getters give callers a non-null
 * ScreenType and a color Int.
 */
package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName

import unnamed.Identifiable2
import unnamed.RgbColorParser

data class Notification(
    @SerializedName("id")
    override val id: Int = -1,
    @SerializedName("picture")
    val icon: String = "",
    @SerializedName("text")
    val message: String = "",
    @SerializedName("action")
    val action: String = "",
    @SerializedName("screen")
    private val _screen: ScreenType? = ScreenType.DEFAULT,
    @SerializedName("params")
    val params: Map<String, String> = emptyMap(),
    @SerializedName("color")
    internal val rgb: String = "",
    @SerializedName("dismissible")
    val dismissible: Boolean = false,
    val title: String = "",
    val dismissed: Boolean = false,
    val type: NotificationType = NotificationType.DEFAULT
) : Identifiable2 {
    // Falls back to the default screen when none was parsed
    val screen: Notification.ScreenType
        get() = _screen ?: ScreenType.DEFAULT

    /**
     * This is parsed from rgb on every read and is not cached. Callers can check hasColor first to
     * find out whether rgb is empty.
     */
    val color: Int
        get() = RgbColorParser.parseRgbString(rgb)

    enum class NotificationType {
        DEFAULT, MARKETING, COUPON
    }

    companion object {
        /**
         * navigateToScreen looks these keys up in params. The cart_uuid key is shared by the cart,
         * rating and chat screens.
         */
        const val NAVIGATE_WEB_URL_KEY: String = "url"
        const val NAVIGATE_WEB_TITLE_KEY: String = "title"
        const val NAVIGATE_CART_UUID_KEY: String = "cart_uuid"
    }

    /**
     * Each SerializedName gives the JSON string for its screen. Gson turns an unknown string into
     * null, and the screen getter then resolves that null to DEFAULT.
     */
    enum class ScreenType {
        @SerializedName("cart")
        CART,

        @SerializedName("history")
        HISTORY,

        @SerializedName("rating")
        RATING,

        @SerializedName("web")
        WEB,

        @SerializedName("coupon")
        COUPON,

        @SerializedName("chat")
        CHAT,

        @SerializedName("generic")
        GENERIC;

        val isCart: Boolean
            get() = this == CART

        companion object {
            /**
             * DEFAULT is GENERIC, so an unset or unknown screen leads to the GENERIC branch of
             * navigateToScreen, which only logs.
             */
            val DEFAULT: ScreenType = GENERIC
        }
    }
}
