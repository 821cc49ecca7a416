/*
 * Closed set of screens, each carrying a screenName label and, where needed, the data that screen
 * opens with. Data-free screens are singleton objects; screens needing arguments are plain
 * classes, so each navigation builds a new instance and, lacking equals overrides, two instances
 * compare by identity only. Several take a NavigationDestination source recording where the screen
 * was opened from.
 */
package unnamed

import com.syvolix.client.domain.model.Address
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Company
import com.syvolix.client.domain.model.Order
import com.syvolix.client.domain.model.PaymentMethod
import com.syvolix.client.domain.model.Product

// region ScreenRoute
sealed class ScreenRoute(
    val screenName: String,
) {
    object Blank : ScreenRoute("")
    object Landing : ScreenRoute("Landing")
    object PostalCode : ScreenRoute("Postalcode")
    /**
     * Unlike PostalCode, this route is a class because it carries the entered postal code.
     */
    class InvalidPostalCode(val postalCode: String) : ScreenRoute("Invalid PostalCode")
    object VisitShop : ScreenRoute("Visit Shop")
    class ShopPicker(val postalCode: String, val source: NavigationDestination) :
        ScreenRoute("Shop Picker")
    object LoginOrRegister : ScreenRoute("Login or Register")
    object Login : ScreenRoute("Login")
    object Register : ScreenRoute("Register")
    object PassRecovery : ScreenRoute("Pass Recovery")
    object ChangePass : ScreenRoute("Change Pass")
    class UserWallet(val pending: Float) : ScreenRoute("User Wallet")
    class CategoryList(val company: Company) : ScreenRoute("Category List")
    class ItemNoteModal(
        val product: Product
    ) : ScreenRoute("Item Note Modal")
    object Favorites : ScreenRoute("Favorites")
    object Explore : ScreenRoute("Explore")
    object MyOrders : ScreenRoute("My orders")
    /**
     * screenName here is "Order", so it is not derived from the class name.
     */
    class OrderCart(val cart: Cart) : ScreenRoute("Order")
    object Account : ScreenRoute("Account")
    object About : ScreenRoute("About")
    object ChatCc : ScreenRoute("Chat CC")
    object MemberGetMember : ScreenRoute("Member Get Member")
    class ContactInfo(val source: NavigationDestination) : ScreenRoute("Contact Info")
    class AddressList(val source: NavigationDestination) : ScreenRoute("Address List")
    class AddressDetail(val address: Address, val source: NavigationDestination) : ScreenRoute("Address")
    class PaymentMethodSelection(val source: NavigationDestination, val paymentMethod: PaymentMethod) : ScreenRoute("Payment Method")
    /**
     * Needs postal code, company and order together; all three are required, non-null values.
     */
    class OrderConfirmed(val postalCode: String, val company: Company, val order: Order) : ScreenRoute("Order Confirmed")
    class Chat2(val cartUuid: String, val messagesCount: Int) : ScreenRoute("Chat")
    class WebView2(val url: String) : ScreenRoute("WebView")
    class RateOrder(val company: Company) : ScreenRoute("Rate Order")
    /**
     * Carries the cart plus its source, like the address and contact routes.
     */
    class ProductIncidence(val cart: Cart, val source: NavigationDestination) : ScreenRoute("Product Incidence")
}
// endregion
