package com.syvolix.client.domain.model

import com.syvolix.client.util.isMulti
import unnamed.orFalseOrNull
import com.google.gson.annotations.SerializedName
import unnamed.AppSettings
import unnamed.Currency
import unnamed.CurrencyAware
import unnamed.Money
import unnamed.isPositive
import unnamed.isZero
import unnamed.moneyOf
import unnamed.moneyOrZero
import unnamed.Validatable
import unnamed.ZonedTimestamp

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
        get() = carts.firstOrNull()?.isReschedulable.orFalseOrNull()

    // Counts entries across all carts, not item quantities.
    val numProductsInCarts: Int
        get() = productsInCarts.size

    // Null when the service has no express info.
    val minDelivery: Money?
        get() = serviceInfos.expressInfo?.minDelivery

    val minFreeDelivery: Money?
        get() = serviceInfos.expressInfo?.minFreeDelivery
}

/**
 * Returns the cart that belongs to companyId
 * or an empty cart if no cart belongs to it
 * Never returns null
 */
fun Order.getCartByCompanyId(companyId: Int): Cart {
  // An unmatched company id yields a fresh default Cart, so the company checks below report that
  // default's flags.
  return carts.firstOrNull { it.company.id == companyId } ?: Cart()
}

/**
 * Returns the cart that has productUuid
 * or an empty cart if no such cart exists
 * Never returns null
 */
fun Order.getCartByProductUuid(productUuid: String): Cart {
  // Only the first cart holding the product is returned.
  return carts.firstOrNull { it.containsProductInCart(productUuid) } ?: Cart()
}

fun Order.getProductInCartByUuid(productUuid: String): ProductInCart {
  val products = mutableListOf<ProductInCart>()
  for (cart in carts) {
    products.addAll(cart.products)
  }
  // Carts are scanned in list order, so a uuid in two carts resolves to the earlier one.
  return products.firstOrNull { it.uuid == productUuid } ?: ProductInCart()
}

fun Order.hasAnyCartAssigned(): Boolean {
  return carts.any { it.isAssigned }
}

fun Order.hasMagicCart() = carts.any { it.isMagic }

fun Order.isAssigned(companyId: Int): Boolean {
  return getCartByCompanyId(companyId).isAssigned
}

fun Order.isDelivered(companyId: Int): Boolean {
  return getCartByCompanyId(companyId).isDelivered
}

fun Order.isPaid(companyId: Int): Boolean {
  return getCartByCompanyId(companyId).paid
}

fun Order.isShopping(companyId: Int): Boolean {
  return getCartByCompanyId(companyId).isShopping
}

fun Order.isStarted(companyId: Int): Boolean {
  return getCartByCompanyId(companyId).isStarted
}

/************************** HAS CHECKS **************************/



fun Order.isFreeDelivery(): Boolean {
  // A null threshold counts as zero, and zero means the order has no free delivery.
  val minFreeDelivery = (minFreeDelivery?.amount ?: 0.toBigDecimal())
  if (minFreeDelivery.isZero()) {
    return false
  }

  // The threshold is inclusive: with a threshold of 30, products priced at exactly 30 qualify.
  return productsPrice.amount >= this.minFreeDelivery?.amount
}

/**
 * Get delivery information for the given cart, or null if the order has no such cart:
 * - the min delivery price if it existed
 * - false if the delivery is not allowed
 * - the total price until retrieving the min delivery price
 */
fun Order.minDeliveryInfoCart(cart: Cart): CartMinDeliveryInfo? = minDeliveryInfoCarts().firstOrNull { it.cart.uuid == cart.uuid }

/**
 * Get delivery information for each cart, such as
 * - the min delivery price if it existed
 * - false if the delivery is not allowed
 * - the total price until retrieving the min delivery price
 */
fun Order.minDeliveryInfoCarts(): List<CartMinDeliveryInfo> {
  return carts.map { cart ->
    val minDelivery = minDelivery

    // calculate the price until min delivery
    val priceUntilMinDelivery: Money
    if (minDelivery == null) {
      priceUntilMinDelivery = Money.zero(currency)
    } else {
      // This goes negative once the cart passes the minimum: minimum 15 and cart 20 give -5.
      val priceUntilMinDeliveryBd = (minDelivery.amount.subtract(cart.billProductsPrice.amount))
      priceUntilMinDelivery = moneyOf(priceUntilMinDeliveryBd, currency)
    }

    // A missing order minimum is reported as zero in the cart's currency.
    CartMinDeliveryInfo(
      cart = cart,
      minDelivery = moneyOrZero(this.minDelivery, cart.currency),
      isDeliveryAllowed = cart.isDeliveryAllowed(this.minDelivery),
      difference = priceUntilMinDelivery
    )
  }
}

/**
 * Sort carts by number of products, descending,
 * placing the carts of the selected company first
 */
fun Order.sortBySelectedCompanyId(preferences: AppSettings): Order {
  // Ties keep their earlier relative order, because sortedWith is stable.
  val sortedCarts = carts
      .sortedWith(compareByDescending { it.numProducts })
  val selectedId = preferences.marketId
  // filter keeps the descending order inside each group: counts A=5, B=3 (selected), C=1 become B,
  // A, C.
  val carts = sortedCarts.filter { it.company.id == selectedId } + sortedCarts.filter { it.company.id != selectedId }
  // Returns a new Order; the receiver is not changed.
  return copy(carts = carts)
}

/**
 * Sort carts by number of products, descending,
 * placing the carts of the selected company first
 */
fun List<Order>.sortBySelectedCompanyId(preferences: AppSettings): List<Order> {
  return map { it.sortBySelectedCompanyId(preferences) }
}
/**
 * Returns true only if the order has coupons
 * Otherwise, returns false
 */
fun Order.hasCoupons(): Boolean {
  return !coupons.isEmpty()
}

/**
 * Returns true only if the order has a valid delivery address
 * Otherwise, returns false
 */
fun Order.hasDeliveryAddress(): Boolean {
  return deliveryAddress.isValid()
}

/**
 * Returns true if the minimum free delivery value is positive
 */
fun Order.hasFreeDelivery(): Boolean {
  // A null or negative threshold counts as no free delivery.
  val minFreeDelivery = (minFreeDelivery?.amount ?: 0.toBigDecimal())
  return minFreeDelivery.isPositive()
}

/**
 * Returns true only if carts have products in carts
 * Otherwise, returns false
 */
fun Order.hasProductsInCart(): Boolean {
  return !productsInCarts.isEmpty()
}

/**
 * Returns true only if the bill deliveries have a same-day extra fee
 */
fun Order.hasSameDayExtraFee(): Boolean {
  return billDeliveries.hasSameDayExtraFee()
}

/**
 * Returns true only if the order has a valid selected-timeslot
 */
fun Order.hasSelectedTimeslot(): Boolean {
  return selectedTimeslot.isValid()
}

/**
 * Returns this service info, or a default one if null
 */
fun ServiceInfo?.orDefault(): ServiceInfo {
  return this ?: ServiceInfo()
}
