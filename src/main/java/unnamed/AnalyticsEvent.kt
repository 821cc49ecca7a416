/*
 * Models every analytics event as a subclass of one sealed class; each subclass passes a fixed
 * name string to the base constructor, which exposes it as eventName alongside the subclass's own
 * context properties. Events with no context are singleton objects. The rest are plain classes
 * whose read-only properties hold domain values such as cart, order, company, product, coupon or
 * the navigation destination the action came from. Because the class is sealed, a when over an
 * AnalyticsEvent can be exhaustive, so adding a subclass obliges any exhaustive when to handle it.
 * Instances share no state.
 */
package unnamed

import com.syvolix.client.domain.model.Address
import com.syvolix.client.domain.model.Banner
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Category
import com.syvolix.client.domain.model.Company
import com.syvolix.client.domain.model.Coupon
import com.syvolix.client.domain.model.Item
import com.syvolix.client.domain.model.Order
import com.syvolix.client.domain.model.PaymentMethod
import com.syvolix.client.domain.model.Product
import com.syvolix.client.domain.model.ProductInCart
import com.syvolix.client.domain.model.ProductIncident
import com.syvolix.client.domain.model.ReplacementType
import com.syvolix.client.domain.model.Timeslot
import com.syvolix.client.domain.model.Worker

/**
 * The name literals differ across all subclasses, so eventName alone identifies the kind of event;
 * their casing is not uniform, so compare them exactly as written.
 */
sealed class AnalyticsEvent(val eventName: String) {
    /**
     * As an object, every login report is the same instance and carries nothing but its name.
     */
    object LoginEvent : AnalyticsEvent("Login")

    /**
     * Source and campaign are free-form strings here, whereas most other events take a
     * NavigationDestination for their source.
     */
    class SignedUpEvent(val source: String, val campaign: String) : AnalyticsEvent("Signed Up")

    object CloseSessionEvent : AnalyticsEvent("Close Session")

    /**
     * Both accepted and rejected postal codes produce this same event, told apart only by valid.
     */
    class SetPostalCodeEvent(
        val postalCode: String,
        val source: NavigationDestination,
        val valid: Boolean
    ) : AnalyticsEvent("Set PostalCode")

    class SetShopEvent(
        val postalCode: String,
        val company: Company,
        val source: NavigationDestination
    ) : AnalyticsEvent("Set Shop")

    class ProductsSearchedEvent(
        val query: String,
        val company: Company,
        val items: List<Item>
    ) : AnalyticsEvent("Products Searched")

    class ProductListViewedEvent(
        val company: Company,
        val category: Category,
        val source: NavigationDestination,
        val products: List<Product>
    ) : AnalyticsEvent("Product List Viewed")

    class ProductViewedEvent(
        val cart: Cart,
        val item: Item,
        val product: Product,
        val source: NavigationDestination
    ) : AnalyticsEvent("Product Viewed")

    class SetProductNoteEvent(
        val company: Company,
        val product: Product,
    ) : AnalyticsEvent("Set Product Note")

    /**
     * When the caller omits item, a new Item() is built for each event; delta is a Double, so a
     * fractional amount such as 0.5 can be recorded.
     */
    class ProductAddedEvent(
        val cart: Cart,
        val item: Item = Item(),
        val product: Product,
        val delta: Double,
        val origin: String,
        val section: NavigationDestination
    ) : AnalyticsEvent("Product Added")

    /**
     * Unlike the added event there is no item field, only the product and the change in amount.
     */
    class ProductRemovedEvent(
        val cart: Cart,
        val product: Product,
        val delta: Double,
        val origin: String,
        val section: NavigationDestination
    ) : AnalyticsEvent("Product Removed")

    class EmptyCartEvent(
        val order: Order,
        val cart: Cart
    ) : AnalyticsEvent("Empty Cart")

    class ImportOrderEvent(
        val cart: Cart
    ) : AnalyticsEvent("Import Order")

    class CartCanceled(val cart: Cart) : AnalyticsEvent("Cart Canceled")

    class StoreOpened(val source: NavigationDestination) : AnalyticsEvent("Store Opened")

    /**
     * Favoriting and unfavoriting share one event name; favorited carries the new state.
     */
    class FavoriteProductEvent(
        val product: Product,
        val favorited: Boolean
    ) : AnalyticsEvent("Favorite Product")

    object SearchMarketRedirectionViewedEvent : AnalyticsEvent("Search Market Redirection Viewed")

    class AddProductMagicCartEvent(
        val section: NavigationDestination
    ) : AnalyticsEvent("Add product Magic Cart")

    class CartViewedEvent(
        val order: Order
    ) : AnalyticsEvent("Cart Viewed")

    class CheckoutStartedEvent(
        val order: Order
    ): AnalyticsEvent("Checkout Started")

    class OrderCompletedEvent(
        val order: Order
    ) : AnalyticsEvent("Order Completed")

    /**
     * Holds exactly the same fields as the completed event below, so only the event name separates
     * viewing a step from finishing it.
     */
    class CheckoutStepViewedEvent(
        val postalCode: String,
        val step: CheckoutStep,
        val eventParams: CartOrderInfo
    ): AnalyticsEvent("Checkout Step Viewed")

    class CheckoutStepCompletedEvent(
        val postalCode: String,
        val step: CheckoutStep,
        val eventParams: CartOrderInfo
    ): AnalyticsEvent("Checkout Step Completed")

    class SetAddressEvent(
        val address: Address,
        val newAddress: Boolean,
        val source: NavigationDestination
    ) : AnalyticsEvent("Set Address")

    class DeleteAddressEvent(
        val address: Address
    ) : AnalyticsEvent("Delete Address")

    class GetTimeslotsEvent(
        val postalCode: String,
        val timeslots: List<Timeslot>,
        val isRescheduled: Boolean,
        val eventParams: OrderSelection,
    ): AnalyticsEvent("Get Timeslots")

    /**
     * Carries the full offered list along with the chosen timeslot, so the choice can be read
     * against the alternatives.
     */
    class SetTimeslotEvent(
        val postalCode: String,
        val timeslots: List<Timeslot>,
        val timeslot: Timeslot,
        val isRescheduled: Boolean,
        val eventParams: OrderSelection,
    ): AnalyticsEvent("Set Timeslot")

    /**
     * The order is referenced by its uuid string rather than by an Order object, as in the unlink
     * event below.
     */
    class PaymentInfoEnteredEvent(
        val orderUuid: String,
        val paymentMethod: PaymentMethod
    ): AnalyticsEvent("Payment Info Entered")

    class UnlinkPaymentEvent(
        val orderUuid: String,
        val paymentMethod: PaymentMethod
    ): AnalyticsEvent("Unlink Payment")

    class SetCartNoteEvent(
        val postalCode: String,
        val eventParams: CartOrderInfo
    ): AnalyticsEvent("Set Cart Note")

    class SetReplacementTypeEvent(
        val postalCode: String,
        val replacement: ReplacementType,
        val eventParams: CartOrderInfo
    ): AnalyticsEvent("Set Replacement Type")

    class CouponEnteredEvent(
        val postalCode: String,
        val coupon: Coupon,
        val eventParams: OrderCompanySelection
    ): AnalyticsEvent("Coupon Entered")

    class CouponAppliedEvent(
        val postalCode: String,
        val coupon: Coupon,
        val eventParams: OrderCompanySelection,
        val source: NavigationDestination
    ): AnalyticsEvent("Coupon Applied")

    /**
     * Shares its fields with the applied event and adds a free-text reason for the denial.
     */
    class CouponDeniedEvent(
        val postalCode: String,
        val coupon: Coupon,
        val reason: String,
        val eventParams: OrderCompanySelection,
        val source: NavigationDestination
    ): AnalyticsEvent("Coupon Denied")

    class CouponRemovedEvent(
        val postalCode: String,
        val coupon: Coupon,
        val eventParams: OrderCompanySelection
    ): AnalyticsEvent("Coupon Removed")

    class CancelOrderEvent(
        val cart: Cart
    ): AnalyticsEvent("Cancel Order")

    /**
     * Identifies the cart by uuid and the message by a Long index.
     */
    class SendChatMessageEvent(
        val cartUuid: String,
        val index: Long
    ): AnalyticsEvent("Send Chat Message")

    class FeatureRequestEvent(
        val name: String
    ): AnalyticsEvent("Feature Request")

    class ThreeDsRequestedEvent(
        val source: String
    ): AnalyticsEvent("3DS Requested")

    class ThreeDsResponseEvent(
        val result: String,
        val source: String
    ): AnalyticsEvent("3DS Response")

    class BannerViewedEvent(
        val banner: Banner
    ): AnalyticsEvent("Banner Viewed")

    class BannerPressedEvent(
        val banner: Banner
    ): AnalyticsEvent("Banner Pressed")

    class ShareCouponEvent(
        val source: NavigationDestination,
        val clipboard: Boolean,
        val destination: String
    ) : AnalyticsEvent("Share Coupon")

    class OpenSocialEvent(
        val social: String,
        val source: NavigationDestination
    ) : AnalyticsEvent("Open Social")

    /**
     * Takes two Worker values, one for the shopper and one for the driver, under a single company.
     */
    class RateShopperEvent(
        val company: Company,
        val shopper: Worker,
        val driver: Worker
    ): AnalyticsEvent("Rate Shopper")

    class ReportProductIncidenceEvent(
        val company: Company,
        val productInCart: ProductInCart,
        val productIncident: ProductIncident
    ): AnalyticsEvent("Report Product Incidence")

    /**
     * Only the number of incidences sent is recorded, with no per-product detail.
     */
    class SendProductIncidencesEvent(
        val count: Int
    ): AnalyticsEvent("Send Product Incidences")
}
