/*
 * Cart holds one order as Gson reads it from the server, with a default for every field so that
 * missing JSON keys still give a usable object. Some fields can come back as null from the JSON.
 * Those are kept in private nullable fields, and public getters swap the null for a default. The
 * remaining properties are built from the status enum, the two workers and the counters. They
 * answer questions such as whether chat is possible or whether changes can still be made. None of
 * them keep any state of their own.
 */
package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName
import unnamed.Currency
import unnamed.CurrencyAware
import unnamed.Money
import unnamed.Validatable
import unnamed.ZonedTimestamp
import unnamed.isPositive
import unnamed.isZero

data class Cart(
    @SerializedName("uuid") override val uuid: String = "-1",
    @SerializedName("cash_order_uuid") val cashOrderUuid: String = "-1",
    @SerializedName("bill_products_price") val billProductsPrice: Money = Money(),
    @SerializedName("bill_delivery_fare") val billDeliveryFare: Money = Money(),
    @SerializedName("bill_total") val billTotal: Money = Money(),
    @SerializedName("bill_delivery_type") val deliveryType: String = "",
    @SerializedName("bill_delivery_summary") val billDeliveries: List<BillDelivery> = listOf(),
    @SerializedName("bill_savings") val totalPriceSavings: Money = Money(),
    @SerializedName("bill_promotions_summary") val billPromotions: BillPromotions = BillPromotions(),
    @SerializedName("express_service_fee") val serviceFee: Float = 0f,
    @SerializedName("paid") val paid: Boolean = false,
    @SerializedName("is_modifiable") val modifiable: Boolean = false,
    @SerializedName("num_user_changes") private val _numUserChanges: Int = 0,
    @SerializedName("num_user_changes_left") val numUserChangesLeft: Int = 0,
    @SerializedName("start_date_time") val startDateTime: ZonedTimestamp = ZonedTimestamp(),
    @SerializedName("finish_date_time") val finishDatetime: ZonedTimestamp = ZonedTimestamp(),
    @SerializedName("date_delivered") val deliveredDatetime: ZonedTimestamp = ZonedTimestamp(),
    @SerializedName("rated_date") val ratedDatetime: ZonedTimestamp = ZonedTimestamp(),
    @SerializedName("last_update") val lastUpdateDatetime: ZonedTimestamp = ZonedTimestamp(),
    @SerializedName("status") private val _status: CartStatus? = CartStatus.DEFAULT,
    @SerializedName("note") val note: String = "",
    @SerializedName("replacement") private val _replacement: ReplacementType? = ReplacementType.DEFAULT,
    @SerializedName("company") val company: Company = Company(),
    @SerializedName("code") val code: String = "",
    @SerializedName("products") val products: List<ProductInCart> = listOf(),
    @SerializedName("coupons") val coupons: List<Coupon> = listOf(),
    @SerializedName("timeslot") val selectedTimeslot: Timeslot = Timeslot(),
    @SerializedName("address") val deliveryAddress: Address = Address(),
    @SerializedName("shopper") val shopper: Worker = Worker(),
    @SerializedName("driver") val driver: Worker = Worker(),
    @SerializedName("bill_bags") val billBags: Money = Money(),
    @SerializedName("num_bags") private val _numBags: Int? = DEFAULT_NUM_BAGS,
    @SerializedName("chat_active") private val _chatActive: Boolean? = false,
    @SerializedName("progress") val cartProgress: CartProgress = CartProgress(),
    @SerializedName("num_products") private val _numProducts: Int = 0,
    @SerializedName("rescheduled") val rescheduled: Boolean = false,
    @SerializedName("cancelable") val isCancelable: Boolean = false,
    @SerializedName("is_reschedulable") val isReschedulable: Boolean = false,
    @SerializedName("currency") override val currency: Currency = Currency.default,
    @SerializedName("invoice_number") val invoiceNumber: String? = "",
    @SerializedName("payment_last4") val paymentLastFour: String = "",
    @SerializedName("payment_method") val paymentMethod: String = "",
    @SerializedName("cashbacks") val cashbacks: List<CartCashback> = listOf(),
    @SerializedName("num_issue_tickets") val numIncidents: Int = 0,
) : Validatable, CurrencyAware {

    companion object {
        /**
         * Returned by numBags when num_bags arrives as null, and also used as the constructor
         * default, so a missing bag count and a null one read the same.
         */
        const val DEFAULT_NUM_BAGS = -1
    }

    // Takes the first timestamp whose time is set: the delivery time first, then the last update.
    // If neither is set it returns finishDatetime, even when that one has no time either.
    val lastValidDatetime: ZonedTimestamp
        get() = when {
            deliveredDatetime.hasTime() -> deliveredDatetime
            lastUpdateDatetime.hasTime() -> lastUpdateDatetime
            else -> finishDatetime
        }

    // Chat needs three things: the chat flag, at least one valid worker, and a status of shopping
    // or delivering, or delivered when isChatStillOpenAfterDelivery agrees. The infix and/or
    // operators do not short-circuit, so every operand is evaluated, including
    // isChatStillOpenAfterDelivery.
    val isChateable: Boolean
        get() = isChatActive and (shopper.isValid() or driver.isValid()) and
                (isShopping or isDelivering or (isDelivered and isChatStillOpenAfterDelivery()))

    // Changes already made plus changes left, so 2 made and 1 left gives a maximum of 3.
    val maxUserChanges: Int
        get() = _numUserChanges + numUserChangesLeft

    val numBags: Int
        get() = _numBags ?: DEFAULT_NUM_BAGS

    // Falls back to the server-side count when the product list is not loaded
    val numProducts: Int
        get() = when {
            // With no products loaded and num_products at 12 this gives 12. With 3 products loaded
            // it gives 3, whatever the server count says.
            products.size.isZero -> _numProducts
            else -> products.size
        }

    val replacement: ReplacementType
        get() = _replacement ?: ReplacementType.DEFAULT

    val shopId: Int
        get() = company.shopId

    val status: CartStatus
        get() = _status ?: CartStatus.DEFAULT

    val isAssigned: Boolean
        get() = CartStatus.ASSIGNED == status

    val isCanceled: Boolean
        get() = CartStatus.CANCELED == status

    val isCharged: Boolean
        get() = CartStatus.CHARGED == status

    val isChatActive: Boolean
        get() = _chatActive ?: false

    val isDelivered: Boolean
        get() = CartStatus.DELIVERED == status

    val isDelivering: Boolean
        get() = CartStatus.DELIVERING == status

    val isFinished: Boolean
        get() = CartStatus.FINISHED == status

    // True only when all three hold: the Validatable check passes, the status is ASSIGNED and the
    // server marks the cart modifiable.
    val isMagic: Boolean
        get() = isValid and isAssigned and modifiable

    // A count of zero or below makes this false even for a magic cart.
    val isMagicWithChangesLeft: Boolean
        get() = isMagic and numUserChangesLeft.isPositive

    // Reads the rating from the shopper when hasShopper is true, otherwise from the driver.
    val isRated: Boolean
        get() = (if (hasShopper()) shopper else driver).isRated

    val isShopping: Boolean
        get() = CartStatus.SHOPPING == status

    val isStarted: Boolean
        get() = CartStatus.STARTED == status

    // Delegates to the Validatable default, which is the same check isMagic relies on.
    override val isValid: Boolean
        get() = super.isValid

    // The SerializedName values map the JSON strings onto these constants. A status string not
    // listed here is read as null, which the status getter then turns into DEFAULT.
    enum class CartStatus(val value: String) {
        @SerializedName("started")
        STARTED("started"),
        @SerializedName("finished")
        FINISHED("finished"),
        @SerializedName("assigned")
        ASSIGNED("assigned"),
        @SerializedName("shopping")
        SHOPPING("shopping"),
        @SerializedName("delivering")
        DELIVERING("delivering"),
        @SerializedName("delivered")
        DELIVERED("delivered"),
        @SerializedName("modified")
        MODIFIED("modified"),
        @SerializedName("charged")
        CHARGED("charged"),
        @SerializedName("canceled")
        CANCELED("canceled");

        companion object {
            /**
             * Shared by the constructor default and the null fallback in status, so an absent or
             * unknown status counts as STARTED.
             */
            val DEFAULT = STARTED
        }
    }

    data class CartCashback(
        @SerializedName("id") val id: Int = -1,
        @SerializedName("title") val title: String = "",
        @SerializedName("percentage") private val _percentage: Float = 0f,
        @SerializedName("icon") val icon: String = "",
    ) {
        /**
         * Multiplies the stored value by 100, so 0.15 from the server reads as 15.
         */
        val percentage: Float
            get() = (_percentage * 100f)
    }

}
