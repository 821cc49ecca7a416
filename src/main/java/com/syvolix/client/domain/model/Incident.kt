/*
 * Holds a Gson-parsed customer incident: code, note, refund type, status, affected products,
 * amount, currency and creation time. The raw refund type and status may be null after parsing, so
 * the public getters fall back to CARD and PENDING, the defaults kept in IncidentKt. The
 * incident's own status checks delegate to the enum.
 */
package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName
import unnamed.Currency
import unnamed.CurrencyAware
import unnamed.Identifiable2 as Identifiable
import unnamed.Money
import unnamed.ZonedTimestamp

data class Incident(
    @SerializedName("id") override val id: Int = -1,
    @SerializedName("code") val code: String = "",
    @SerializedName("cc_note") val note: String = "",
    // Gson may leave these null; read them through `refundType` and `status`.
    @SerializedName("refund_type") private val _refundType: RefundType? = DEFAULT_REFUND_TYPE,
    @SerializedName("status") private val _status: Status? = DEFAULT_STATUS,
    @SerializedName("products") val products: List<ProductInCart> = listOf(),
    @SerializedName("amount") val amount: Money = Money(),
    @SerializedName("currency") override val currency: Currency = Currency.DEFAULT,
    @SerializedName("date_created") val dateCreated: ZonedTimestamp = ZonedTimestamp(),
) : Identifiable, CurrencyAware {
    val refundType: RefundType
        get() = _refundType ?: DEFAULT_REFUND_TYPE

    val status: Status
        get() = _status ?: DEFAULT_STATUS

    /**
     * Gson maps the wire strings wallet and card onto these constants, and `value` holds the same
     * string.
     */
    enum class RefundType(val value: String) {
        @SerializedName("wallet") WALLET("wallet"),
        @SerializedName("card") CARD("card"),
    }

    enum class Status {
        @SerializedName("pending") PENDING,
        @SerializedName("rejected") REJECTED,
        @SerializedName("resolved") RESOLVED;

        fun isPending() = this == PENDING
        fun isRejected() = this == REJECTED
        fun isResolved() = this == RESOLVED
    }

    /**
     * These read the null-safe `status`, so an incident whose status was missing from the JSON
     * counts as pending.
     */
    fun isPending() = status.isPending()
    fun isRejected() = status.isRejected()
    fun isResolved() = status.isResolved()
}
