/*
 * Action models a server-driven navigation target: a screen type plus string params, both mapped
 * by Gson. The screen getter turns a null screen into NO_ACTION, and isScreenParamsValid checks
 * that the params needed by that screen are present before the ActionKt extensions read them.
 */
package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName

data class Action(
    @SerializedName("screen")
    private val _screen: ScreenType? = ScreenType.DEFAULT,
    @SerializedName("params")
    val params: Map<String, String> = emptyMap()
) {

    /**
     * A JSON null for "screen" makes the backing field null, so this getter falls back to DEFAULT
     * (NO_ACTION).
     */
    val screen: ScreenType
        get() = _screen ?: ScreenType.DEFAULT

    /**
     * The when has no else branch, so each new ScreenType constant needs a branch here. Example:
     * WEB with params {"url": "x"} gives true, while an empty map gives false.
     */
    fun isScreenParamsValid(): Boolean =
        when (screen) {
            ScreenType.WALLET,
            ScreenType.MGM -> true
            ScreenType.WEB -> params.containsKey(KEY_URL)
            ScreenType.CATEGORY_CHANGE -> params.containsKey(KEY_CATEGORY_ID)
            ScreenType.NO_ACTION -> false
            ScreenType.RATING,
            ScreenType.PROGRESS,
            ScreenType.HISTORY -> params.containsKey(KEY_CART_UUID)
            // Only checks that both keys are present, not that the id parses as an Int.
            ScreenType.INSTERSTITIAL -> params.containsKey(KEY_ID) && params.containsKey(KEY_URL)
        }

    companion object {

        /**
         * These keys are shared with the ActionKt getters that read params.
         */
        const val KEY_ID = "id"
        const val KEY_URL = "url"

        const val KEY_CART_UUID = "cart_uuid"

        const val KEY_CATEGORY_ID = "category_id"
        /**
         * Neither is_final nor type is checked by isScreenParamsValid; CATEGORY_CHANGE only
         * requires category_id.
         */
        const val KEY_CATEGORY_IS_FINAL = "is_final"
        const val KEY_CATEGORY_TYPE = "type"

    }

    enum class ScreenType(val value: String) {

        @SerializedName("no_action") NO_ACTION("no_action"),
        @SerializedName("rating") RATING("rating"),
        @SerializedName("cart") PROGRESS("cart"),
        @SerializedName("history") HISTORY("history"),
        @SerializedName("category") CATEGORY_CHANGE("category"),
        @SerializedName("wallet") WALLET("wallet"),
        @SerializedName("mgm") MGM("mgm"),
        @SerializedName("web") WEB("web"),
        @SerializedName("interstitial") INSTERSTITIAL("interstitial");

        val isCategoryChange: Boolean
            get() = CATEGORY_CHANGE == this

        companion object {

            /**
             * Used both as the constructor default and as the null fallback in screen.
             */
            val DEFAULT = NO_ACTION

        }

    }

}
