/*
 * Holds a promotion decoded from JSON by Gson, with Money prices, start and finish times, a
 * highlighted banner and a type. The type is kept in a nullable backing field and read through a
 * getter that falls back to UNKNOWN. Validity is computed on each read rather than stored.
 */
package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName
import unnamed.Currency
import unnamed.CurrencyAware
import unnamed.DateTimeValue
import unnamed.Money
import unnamed.RgbColorParser

data class Promotion(
    @SerializedName("id")
    val id: Int = -1,
    @SerializedName("current_price")
    val currentPrice: Money = Money(),
    @SerializedName("start_date")
    val startDateTime: DateTimeValue = DateTimeValue(),
    @SerializedName("finish_date")
    val finishDateTime: DateTimeValue = DateTimeValue(),
    @SerializedName("highlighted_info")
    val highlightedInfo: HighlightedInfo = HighlightedInfo(),
    @SerializedName("previous_price")
    val previousPrice: Money = Money(),
    @SerializedName("type")
    private val _type: PromotionType? = PromotionType.DEFAULT,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("disclaimer")
    val disclaimer: String = "",
    @SerializedName("picture")
    val picture: String = "",
    @SerializedName("currency")
    override val currency: Currency = Currency.getDefault(),
    val percentage: Float = 0f,
) : CurrencyAware {
    /**
     * Banner data whose colors stay as raw strings and are parsed by RgbColorParser on every
     * getter call, not cached.
     */
    data class HighlightedInfo(
        @SerializedName("text")
        val title: String = "",
        @SerializedName("text_color")
        internal val _titleColor: String = "0,0,0",
        @SerializedName("background_color")
        internal val _backgroundColor: String = "0,0,0",
        @SerializedName("icon")
        val icon: String = ""
    ) {
        val backgroundColor: Int
            get() = RgbColorParser.parseRgbString(_backgroundColor)

        val titleColor: Int
            get() = RgbColorParser.parseRgbString(_titleColor)
        /**
         * Only the text is checked, so an empty text marks the banner as absent whatever its
         * colors or icon.
         */
        val isValid: Boolean
            get() = title.isNotEmpty()
    }

    /**
     * Gson sets the field to null for an explicit JSON null or for an enum string it cannot match,
     * so this getter maps both cases to UNKNOWN.
     */
    val type: PromotionType get() = _type ?: PromotionType.DEFAULT

    enum class PromotionType(val value: String) {
        @SerializedName("unknown")
        UNKNOWN("unknown"),
        @SerializedName("percentage_discount")
        PERCENTAGE_DISCOUNT("percentage_discount"),
        @SerializedName("price_drop")
        PRICE_DROP("price_drop"),
        @SerializedName("cashback")
        CASHBACK("cashback"),
        @SerializedName("bundle_discount")
        BUNDLE_DISCOUNT("bundle_discount"),
        @SerializedName("bundle_free_unit")
        BUNDLE_FREE_UNIT("bundle_free_unit");

        companion object {
            val DEFAULT = UNKNOWN

            /**
             * Matches value exactly and is case-sensitive, so "cashback" gives CASHBACK while
             * "Cashback" falls back to UNKNOWN.
             */
            fun safeOf(value: String): PromotionType {
                return PromotionType.values().firstOrNull { it.value == value } ?: DEFAULT
            }
        }

        fun isBundle(): Boolean = this == BUNDLE_DISCOUNT || this == BUNDLE_FREE_UNIT
        fun isCashback() = this == CASHBACK
        fun isPercentageDiscount(): Boolean = this == PERCENTAGE_DISCOUNT
        fun isPriceDrop(): Boolean = this == PRICE_DROP
        fun isValid(): Boolean {
            return this != UNKNOWN
        }
    }

    /**
     * False for UNKNOWN, which covers a missing, null or unrecognized type.
     */
    val isValid: Boolean get() = type.isValid()
}
