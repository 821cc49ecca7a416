package com.syvolix.client.domain.model

import com.syvolix.client.util.isMulti
import com.syvolix.client.util.orFalseOrNull
import com.google.gson.annotations.SerializedName

data class Order(
    @SerializedName("uuid") override val uuid: String = "-1",
    @SerializedName("carts") val carts: List<Cart> = emptyList(),
    @SerializedName("bill_products_price") val productsPrice: Money = Money(),
    @SerializedName("bill_delivery_fare") val deliveryFare: Money = Money(),
    @SerializedName("bill_total") val totalPrice: Money = Money(),
    @SerializedName("bill_savings") val totalPriceSavings: Money = Money(),
    @SerializedName("bill_delivery_summary") val billDeliveries: List<BillDelivery> = emptyList(),
    @SerializedName("bill_promotions_summary") val billPromotions: BillPromotions = BillPromotions(),
    @SerializedName("express_service_fee") val serviceFee: Float = 0f,
    @SerializedName("note") private val _note: String? = "",
    @SerializedName("bill_delivery_type") val deliveryType: String = "",
    @SerializedName("last_update") val lastUpdate: ZonedTimestamp = ZonedTimestamp(),
    @SerializedName("replacement") private val _replacement: ReplacementType? = ReplacementType.DEFAULT,
    @SerializedName("coupons") val coupons: List<Coupon> = listOf(),
    @SerializedName("address") val deliveryAddress: Address = Address(),
    @SerializedName("timeslot") val selectedTimeslot: Timeslot = Timeslot(),
    @SerializedName("next_timeslot") val nextAvailableTimeslot: Timeslot = Timeslot(),
    @SerializedName("service_info") val serviceInfos: ServiceInfos = ServiceInfos(),
    @SerializedName("currency") override val currency: Currency = Currency.default,
) : Validatable, CurrencyAware {

    // A JSON null in "note" reads as an empty string here.
    val note: String
        get() = _note.orEmpty()

    // Rebuilt on every access and flattened in cart order.
    val productsInCarts: List<ProductInCart>
        get() = carts.flatMap { cart -> cart.products }

    // A JSON null can still reach the backing field, so this falls back to DEFAULT instead of
    // exposing null.
    val replacement: ReplacementType
        get() = _replacement ?: ReplacementType.DEFAULT

    val isMultiCart: Boolean
        get() = carts.size.isMulti

    // Gives an empty Coupon rather than null when the list is empty.
    val firstCoupon: Coupon
        get() = coupons.firstOrNull() ?: Coupon()

    // Only the first cart is consulted. With no carts, orFalseOrNull receives null.
    val isReschedulable: Boolean
        get() = carts.firstOrNull()?.isReschedulable().orFalseOrNull()

    // Counts entries across all carts, not item quantities.
    val numProductsInCarts: Int
        get() = productsInCarts.size

    // Null when the service has no express info.
    val minDelivery: Money?
        get() = serviceInfos.expressInfo?.minDelivery

    val minFreeDelivery: Money?
        get() = serviceInfos.expressInfo?.minFreeDelivery
}
