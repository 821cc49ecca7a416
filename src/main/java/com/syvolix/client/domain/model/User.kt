/*
 * Models a user account decoded from JSON, with each wire key mapped to a property through
 * SerializedName. It supplies the id and currency members of Identifiable and CurrencyAware, and
 * nests Coupon, Money, DateTimeValue, Experiments and InvoiceInformation values.
 */
package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName
import unnamed.CurrencyAware
import unnamed.Currency
import unnamed.DateTimeValue
import unnamed.Identifiable2 as Identifiable
import unnamed.Money

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. A value of -1
 * marks an id or default address that is not set, and the address key carries an address id.
 */
data class User(
    @SerializedName("id")
    override val id: Int = -1,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("phone")
    val phone: String = "",
    @SerializedName("email")
    val email: String = "",
    @SerializedName("cp")
    val postalCode: String = "",
    @SerializedName("city")
    val city: String = "",
    @SerializedName("address")
    internal val defaultAddressId: Int = -1,
    @SerializedName("coupon")
    val coupon: Coupon = Coupon(),
    @SerializedName("gdpr")
    val gdpr: Boolean = DEFAULT_GDPR,
    @SerializedName("num_orders")
    val numOrders: Int = DEFAULT_ORDERS,
    @SerializedName("money_invoiced")
    val totalInvoiced: Money = Money(),
    @SerializedName("date")
    val dateJoined: DateTimeValue = DateTimeValue(),
    @SerializedName("active_experiments")
    val experiments: Experiments = Experiments(),
    @SerializedName("invoice_data")
    val invoiceInformation: InvoiceInformation = InvoiceInformation(),
    @SerializedName("currency")
    override val currency: Currency = Currency.default
) : Identifiable, CurrencyAware {

    /**
     * The extension helpers compare numOrders against DEFAULT_ORDERS.
     */
    companion object {
        const val DEFAULT_GDPR = false
        const val DEFAULT_ORDERS = 0
    }
}
