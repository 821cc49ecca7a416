/*
 * Carries the coupon, cashback and total amounts of a bill's promotions, each defaulting to a new
 * Money, along with the currency CurrencyAware requires.
 */
package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName
import unnamed.CurrencyAware
import unnamed.Currency
import unnamed.Money

data class BillPromotions(
    @SerializedName("coupon")
    val coupon: Money = Money(),

    @SerializedName("cashback")
    val cashback: Money = Money(),

    @SerializedName("total")
    val total: Money = Money(),

    @SerializedName("currency")
    override val currency: Currency = Currency.getDefault()
) : CurrencyAware
