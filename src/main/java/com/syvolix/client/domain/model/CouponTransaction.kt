/*
 * Models a coupon event that Gson reads from JSON, where the serialized names map JSON keys and
 * enum strings onto properties and constants. Type and status are stored as nullable values and
 * read through getType and getStatus, which substitute UNKNOWN. isValid rejects any transaction
 * whose type or status ends up UNKNOWN.
 */
package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName

import unnamed.CurrencyAware
import unnamed.Currency
import unnamed.DateTimeValue
import unnamed.Money

data class CouponTransaction(
        @SerializedName("event_type") private val _type: CouponTransactionType? = CouponTransactionType.DEFAULT,
        @SerializedName("referral") val referral: String? = "",
        @SerializedName("amount") val pending: Money = Money(),
        @SerializedName("status") private val _status: CouponTransactionStatus? = CouponTransactionStatus.DEFAULT,
        @SerializedName("created") val created: DateTimeValue = DateTimeValue(),
        @SerializedName("expiry_date") val expiration: DateTimeValue = DateTimeValue(),
        @SerializedName("used_date") val used: DateTimeValue = DateTimeValue(),
        @SerializedName("currency") override val currency: Currency = Currency.getDefault()) : CurrencyAware {

    enum class CouponTransactionStatus(val value: String) {
        @SerializedName("unknown")
        UNKNOWN("unknown"),
        /**
         * The JSON value "active" deserializes to PENDING, so isPending is the check for an active
         * coupon.
         */
        @SerializedName("active")
        PENDING("active"),
        @SerializedName("used")
        USED("used"),
        @SerializedName("expired")
        EXPIRED("expired");

        fun isExpired() = this === EXPIRED
        fun isPending() = this === PENDING
        fun isUsed() = this === USED
        companion object {
            val DEFAULT: CouponTransactionStatus = UNKNOWN
        }
    }

    enum class CouponTransactionType(val value: String) {
        @SerializedName("unknown")
        UNKNOWN("unknown"),
        @SerializedName("automated_late_delivery")
        AUTOMATED_LATE_DELIVERY("automated_late_delivery"),
        @SerializedName("referral")
        REFERRAL("referral"),
        @SerializedName("refund")
        REFUND("refund"),
        @SerializedName("redemption")
        REDEMPTION("redemption");

        fun isAutomatedLateDelivery() = this === AUTOMATED_LATE_DELIVERY
        fun isRedemption() = this === REDEMPTION
        fun isReferral() = this === REFERRAL
        fun isRefund() = this === REFUND

        companion object {
            val DEFAULT: CouponTransactionType = UNKNOWN
        }
    }


    /**
     * Gson can leave these properties null, for example on an explicit JSON null or an enum string
     * it has no constant for, so callers should read the resolved value here.
     */
    fun getStatus() = _status ?: CouponTransactionStatus.DEFAULT
    fun getType() = _type ?: CouponTransactionType.DEFAULT

    /**
     * An explicit "unknown" counts the same as a missing value. For example, event_type "refund"
     * with status "foo" resolves the status to UNKNOWN, so this returns false.
     */
    fun isValid() = getType() != CouponTransactionType.DEFAULT && getStatus() != CouponTransactionStatus.DEFAULT
}
