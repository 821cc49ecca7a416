package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName
import unnamed.CurrencyAware
import unnamed.Currency
import unnamed.Identifiable2 as Identifiable
import unnamed.Money

/**
 * Coupon representation.
 */
data class Coupon(
  @SerializedName("id") override val id: Int = -1,
  @SerializedName("code") val code: String = DEFAULT_CODE,
  // Title, summary & message of the coupon.
  @SerializedName("title") val title: String = "",
  @SerializedName("summary") val summary: String = "",
  @SerializedName("message") val message: String = "",
  // The coupon's picture.
  @SerializedName("picture") val picture: String = "",
  // The url of the coupon.
  @SerializedName("url") val url: String = "",
  // The text to share the coupon with other users.
  @SerializedName("user_share_text") val userShareText: String = "",
  // The amount pending to be discounted.
  @SerializedName("pending") val pending: Money = Money(),
  // The bill discount amount.
  @SerializedName("bill_discount") val billDiscount: Money = Money(),
  // The accumulated saved amount.
  @SerializedName("accumulated") val saved: Money = Money(),
  // Whether the coupon needs a check.
  @SerializedName("check") val isCheckNeeded: Boolean = true,
  @SerializedName("user_wallet") private val _transactions: List<CouponTransaction> = emptyList(),
  // The currency defaults to [Currency.default] when not specified.
  @SerializedName("currency") override val currency: Currency = Currency.default
) : Identifiable, CurrencyAware {

  // Safe accessor of the Coupon transaction list
  // Only valid transactions are accessible.
  val transactions
    get() = _transactions.filter { it.isValid() }

  /**
   * isCodeValid compares a coupon's code against DEFAULT_CODE, so changing this value changes
   * which coupons pass that check.
   */
  companion object {
    /**
     * Default for a missing code. isCodeValid treats it as unset, so a real coupon code must never
     * equal "-1".
     */
    const val DEFAULT_CODE: String = "-1"
  }

}
