package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Payment gateway of a payment method, identified by its backend value
 */
enum class PaymentGateway(val value: String) {
  /**
   * Each serialized name equals its value, so Gson and safeOf accept the same strings.
   */
  @SerializedName("unknown") UNKNOWN("unknown"),
  @SerializedName("stripe") STRIPE("stripe"),
  @SerializedName("stripe-intents") STRIPE_INTENTS("stripe-intents"),
  @SerializedName("processout") PROCESSOUT("processout"),
  @SerializedName("processout_paypal") PROCESSOUT_PAYPAL("processout_paypal");

  companion object {
    /**
     * This is the fallback for unmatched strings, and PaymentMethod.isValid rejects it.
     */
    val DEFAULT = UNKNOWN

    /** Returns the gateway whose value matches ignoring case, or DEFAULT */
    fun safeOf(value: String) = values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: DEFAULT
  }
}
