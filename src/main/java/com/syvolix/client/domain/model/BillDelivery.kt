/*
 * Holds one charge line of a bill as read by Gson, with a nullable raw type exposed through a
 * getter that falls back to UNKNOWN; the class also supplies its currency through CurrencyAware.
 */
package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName
import unnamed.CurrencyAware
import unnamed.Currency
import unnamed.Money

data class BillDelivery(
    @SerializedName("type")
    private val _type: BillType? = BillType.DEFAULT,

    @SerializedName("price")
    val price: Money? = Money(),

    @SerializedName("title")
    val title: String = "",

    @SerializedName("subtitle")
    val subtitle: String = "",

    @SerializedName("extra_info")
    val extraInfo: String = "",

    @SerializedName("currency")
    override val currency: Currency = Currency.getDefault()
) : CurrencyAware {

    val type: BillType
        get() = _type ?: BillType.DEFAULT

    enum class BillType {
        @SerializedName("unknown")
        UNKNOWN,

        @SerializedName("delivery_price")
        DELIVERY_FEE,

        @SerializedName("service_price")
        SERVICE_FEE,

        /**
         * The serialized name must match the incoming text character for character; any other
         * spelling leaves the type null, which the getter turns into UNKNOWN.
         */
        @SerializedName("delivery_minimum_price_suplement")
        SMALL_ORDER_FEE,

        @SerializedName("same_day_extra")
        SAME_DAY_EXTRA_FEE;

        val isSameDayExtraFee: Boolean get() = this == SAME_DAY_EXTRA_FEE

        companion object {
            val DEFAULT: BillType = UNKNOWN
        }
    }


}
