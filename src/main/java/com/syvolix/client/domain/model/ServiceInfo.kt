/*
 * Two Money amounts read from bill_min_delivery and bill_min_free_delivery, plus the currency that
 * satisfies CurrencyAware. Missing values fall back to Money() and Currency.getDefault().
 */
package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName
import unnamed.Currency
import unnamed.CurrencyAware
import unnamed.Money

data class ServiceInfo(
    @SerializedName("bill_min_delivery") val minDelivery: Money = Money(),
    @SerializedName("bill_min_free_delivery") val minFreeDelivery: Money = Money(),
    @SerializedName("currency") override val currency: Currency = Currency.getDefault()
) : CurrencyAware
