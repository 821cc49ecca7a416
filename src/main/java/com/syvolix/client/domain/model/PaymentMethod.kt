package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName

data class PaymentMethod(
  @SerializedName("payment_method") val method: String = "",
  /** last four digits of the card number */
  @SerializedName("payment_last4") val lastFour: String = "",
  /**
   * Raw backend value for the payment gateway, exposed through gateway
   */
  @SerializedName("payment_gateway") private val _gateway: String = "",
  @SerializedName("main") val main: Boolean = false,
  val token: String = ""
) {
  /**
   * This is worked out on every read, and an empty or unknown raw value gives UNKNOWN.
   */
  val gateway: PaymentGateway
    get() = PaymentGateway.safeOf(_gateway)

  /**
   * Needs both last four digits and a known gateway; method and token are not checked.
   */
  fun isValid() = lastFour.isNotEmpty() && gateway != PaymentGateway.UNKNOWN
}
