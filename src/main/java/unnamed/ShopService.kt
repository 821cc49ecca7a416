package unnamed

import com.syvolix.client.domain.model.ExploreItem
import com.syvolix.client.domain.model.Action
import com.syvolix.client.domain.model.Address
import com.syvolix.client.domain.model.Banner
import com.syvolix.client.domain.model.CancelReason
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Category
import com.syvolix.client.domain.model.CategoryTree
import com.syvolix.client.domain.model.CategoryType
import com.syvolix.client.domain.model.Companies
import com.syvolix.client.domain.model.Coupon
import com.syvolix.client.domain.model.Incident
import com.syvolix.client.domain.model.IncidentPicture
import com.syvolix.client.domain.model.Item
import com.syvolix.client.domain.model.Note
import com.syvolix.client.domain.model.Notification
import com.syvolix.client.domain.model.Order
import com.syvolix.client.domain.model.PackDetail
import com.syvolix.client.domain.model.PaymentGateway
import com.syvolix.client.domain.model.PaymentMethod
import com.syvolix.client.domain.model.Product
import com.syvolix.client.domain.model.ProductInCart
import com.syvolix.client.domain.model.ProductIncident
import com.syvolix.client.domain.model.RatingOption
import com.syvolix.client.domain.model.RecipeDetail
import com.syvolix.client.domain.model.RemoteConfig
import com.syvolix.client.domain.model.SearchSuggestion
import com.syvolix.client.domain.model.SuggestionsInfo
import com.syvolix.client.domain.model.Timeslot
import com.syvolix.client.domain.model.TimeslotInfo
import com.syvolix.client.domain.model.User
import com.syvolix.client.domain.model.UserList

import java.io.File

/**
 * Contract for the shop operations. Every member except getHistory is a plain, non-suspending call
 * that hands back its result directly, so the caller waits for each result before continuing.
 * Overloads differ only by argument type: getCart(Int) takes a company id while getCart(String)
 * takes a cart uuid, and getOrder() may return null while getOrder(String) may not. changePassword
 * takes the new password first and the old one second, the reverse of its doc order. getCoupons,
 * getIncidents, getProductIncidents, getCategories and getListCategoryTrees return lists whose
 * elements may be null, so callers filter or check each entry. setGdpr and createUser default gdpr
 * to true when it is not passed.
 */
interface ShopService {
    /**
     * Get the user
     */
    fun getUser(): User

    /**
     * Get cart
     *
     * @param companyId - id of company to get cart
     */
    fun getCart(companyId: Int): Cart

    /**
     * Get cart
     *
     * @param cartUuid - id of cart to be retrieved
     */
    fun getCart(cartUuid: String): Cart

    /**
     * Skip this cart
     *
     * @param cartUuid - id of cart to skip
     */
    fun skipCart(cartUuid: String)

    /**
     * Import cart
     *
     * @param fromCartUuid - cart to import from
     * @param toCartUuid - cart to import into
     */
    fun importCart(fromCartUuid: String, toCartUuid: String): Order

    /**
     * Append item to cart
     *
     * @param cartUuid - id of cart to add item to
     * @param productUuid - id of item to add
     * @param quantity - number of items to add
     * @param note - item note
     * @param source - item source
     */
    fun addItem(cartUuid: String, productUuid: String, quantity: Int, note: String?, source: String?): Order

    /**
     * Remove item from cart
     *
     * @param cartUuid - id of cart to remove item from
     * @param productUuid - id of item to remove
     * @param source - item source
     */
    fun removeItem(cartUuid: String, productUuid: String, source: String?): Order

    /**
     * Clear the cart
     *
     * @param cartUuid - id of cart to clear
     */
    fun emptyCart(cartUuid: String): Order

    /**
     * Checkout the order
     *
     * @param orderUuid - id of the order
     * @param note - order note
     * @param returnUrl - url to return to
     */
    fun checkout(orderUuid: String, note: String, returnUrl: String): Order

    /**
     * Set Order Note
     */
    fun setOrderNote(orderUuid: String, note: String): Order

    /**
     * Get notes of previous orders
     */
    fun getPreviousOrderNotes(): List<Note>

    /**
     * Get order
     */
    fun getOrder(): Order

    /**
     * Get order
     *
     * @param orderUuid - id of the order to get
     */
    fun getOrder(orderUuid: String): Order

    /**
     * Get available addresses
     *
     * @param offset - int
     * @param limit - int
     */
    fun getAddresses(offset: Int, limit: Int): List<Address>

    /**
     * Set order address
     *
     * @param orderUuid - the order to be modified
     * @param addressId - id of the address to add
     */
    fun setDeliveryAddress(orderUuid: String, addressId: Int): Order

    /**
     * Add address
     *
     * @param address - new address data
     */
    fun addAddress(address: Address): Address

    /**
     * Edit address
     *
     * @param address - address data
     */
    fun updateAddress(address: Address): Address

    /**
     * Delete address
     *
     * @param address - address data
     */
    fun deleteAddress(address: Address)

    /**
     * Set order timeslot
     *
     * @param orderUuid - the order to be modified
     * @param timeslotId - id of the timeslot to set
     */
    fun setTimeslot(orderUuid: String, timeslotId: Int): Order

    /**
     * Get available timeslots
     *
     * @param orderUuid - id of the order
     */
    fun getTimeslots(orderUuid: String): Pair<List<Timeslot>, List<TimeslotInfo>>

    /**
     * Get product details
     *
     * @param productUuid - id product to be shown
     * @param shopId - id of the shop
     */
    fun getProductDetail(productUuid: String, shopId: Int): Product

    /**
     * Get pack details
     *
     * @param uuid - id of the pack to be shown
     */
    fun getPackDetail(uuid: String): PackDetail

    /**
     * Get recipe details
     *
     * @param uuid - id of the recipe to be shown
     */
    fun getRecipeDetail(uuid: String): RecipeDetail

    /**
     * Get suggestions for a company
     */
    fun getSuggestions(companyId: Int): SuggestionsInfo

    /**
     * Get history orders
     */
    fun getHistoryOld(offset: Int, limit: Int): List<Order>

    @Throws(ShopServiceError::class)
    suspend fun getHistory(offset: Int, limit: Int): List<Order>

    /**
     * Get a previous order
     */
    fun getHistoryCart(cartUuid: String): Cart

    /**
     * Set payment method
     */
    fun setPaymentMethod(setPaymentMethodParams: PaymentAuth)

    /**
     * Remove payment method
     */
    fun removePaymentMethod()

    /**
     * Get all catalogs and categories for a company
     *
     * @param companyId - int
     * @param type - ListType
     * @param categoryId - int
     */
    fun getListCategoryTrees(companyId: Int, type: UserList.ListType, categoryId: Int): List<CategoryTree?>

    /**
     * Get all the categories for a company
     *
     * @param companyId - int
     */
    fun getCategories(companyId: Int): List<CategoryTree?>

    /**
     * Get category trees for a category / catalog
     *
     * @param companyId - int
     * @param categoryId - int
     * @param categoryType - CategoryType
     */
    fun getCategoryTrees(companyId: Int, categoryId: Int, categoryType: CategoryType): List<CategoryTree>

    /**
     * Get a category with its items
     *
     * @param companyId - int
     * @param categoryId - int
     * @param categoryType - CategoryType
     * @param offset - int
     * @param limit - int
     */
    fun getCategoryWithItems(companyId: Int, categoryId: Int, categoryType: CategoryType, offset: Int, limit: Int): Pair<Category, List<Item>>

    /**
     * Get all items for a categorization
     *
     * @param companyId - int
     * @param categoryId - int
     * @param categoryType - CategoryType
     * @param offset - int
     * @param limit - int
     */
    fun listCategoryItems(companyId: Int, categoryId: Int, categoryType: CategoryType, offset: Int, limit: Int): List<Item>

    /**
     * Get all items from categorization with text
     *
     * @param companyId - int
     * @param text - text to be searched
     */
    fun search(companyId: Int, text: String): List<Item>

    /**
     * Get search suggestions for a text
     *
     * @param text - text to be searched
     */
    fun getSearchSuggestions(text: String): List<SearchSuggestion>

    /**
     * Change the password for this user
     *
     * @param oldPassword - the previous password
     * @param password - the new password
     */
    fun changePassword(password: String, oldPassword: String)

    /**
     * Return a list of the banners.
     *
     * @param companyId - int
     * @param categoryId - int
     * @param categoryType - CategoryType
     */
    fun getBanners(companyId: Int, categoryId: Int, categoryType: CategoryType): List<Banner>

    /**
     * Get companies for a postal code
     *
     * @param postalCode - inserted postal code
     */
    fun getCompanies(postalCode: String): Companies

    /**
     * Set postal code
     *
     * @param postalCode - postal code to be set
     */
    fun setPostalCode(postalCode: String): Companies

    /**
     * Get coupons
     */
    fun getCoupons(): List<Coupon?>

    /**
     * Verify the coupon
     */
    fun verifyCoupon(code: String): Coupon

    /**
     * Apply the coupon to the order
     */
    fun applyCoupon(orderUuid: String, code: String): Pair<Order, String?>

    /**
     * Get all incidents for a cart uuid
     */
    fun getIncidents(cartUuid: String): List<Incident?>

    /**
     * Get product incidents for a cart uuid
     */
    fun getProductIncidents(cartUuid: String, productUuid: String): List<ProductIncident?>

    /**
     * Create a new refund incident
     *
     * @param cartUuid - Uuid of the cart
     * @param refundType - type of refund
     * @param products - products of the incident
     */
    fun createRefundIncident(cartUuid: String, refundType: Incident.RefundType, products: List<ProductInCart>)

    /**
     * Create a new product incident
     *
     * @param incidentId - id of the incident
     * @param cartUuid - Uuid of the cart
     * @param refundType - type of refund
     * @param products - list of products to report incident
     */
    fun createProductIncident(incidentId: Int, cartUuid: String, refundType: Incident.RefundType, products: List<ProductInCart>)

    /**
     * Upload an incident picture
     *
     * @return List<IncidentPicture> containing the information about the picture uploaded
     */
    fun uploadIncidentPictures(picture: File): List<IncidentPicture>

    /** [uploadIncidentPictures] under the name the picture task calls. */
    fun fetch(picture: File): List<IncidentPicture> = uploadIncidentPictures(picture)

    /**
     * Get the support phone for an order
     */
    fun getOrderSupportPhone(cartUuid: String): String?

    /**
     * Get actions
     */
    fun getActions(): List<Action>

    /**
     * Dismiss notification
     *
     * @param notificationId - id of the notification
     */
    fun dismissNotification(notificationId: Int)

    /**
     * Set GDPR
     *
     * @param gdpr - boolean value for gdpr
     */

    fun setGdpr(gdpr: Boolean = true): User

    /**
     * Set email for newsletter
     *
     * @param email - email address
     * @param allowMarketing - whether marketing is allowed
     */
    fun setEmail(email: String, allowMarketing: Boolean)

    /**
     * Set push token
     *
     * @param token - push token
     */
    fun setPushToken(token: String)

    /**
     * The result is a non-null list, so callers test for emptiness rather than null. Single
     * entries are dismissed one at a time through dismissNotification, which takes the
     * notification id.
     */
    fun getNotifications2(): List<Notification>

    /**
     *
     * @param pushId - the push id to be marked as opened
     */
    fun markPushAsOpened(pushId: String)

    /**
     *
     * @param type - screen type
     * @param actionId - id of the action
     */
    fun trackScreen(type: Action.ScreenType, actionId: Int)

    /**
     * Takes no arguments and returns a non-null RemoteConfig. The return type has no way to signal
     * that no config exists.
     */
    fun getConfig(): RemoteConfig

    /**
     * Sets replacement product description for an order
     */
    fun setReplacement(orderUuid: String, replacement: String)

    /**
     * Sends campaign channel and referral code
     */
    fun sendCampaignInfo(channel: String, referral: String)

    /**
     * Retrieves available payment methods
     */
    fun getPaymentMethods(): Pair<PaymentGateway?, List<PaymentMethod>>

    /**
     * Creates a payment redirect for the given gateway
     */
    fun createPaymentRedirect(
        gateway: PaymentGateway,
        returnUrl: String?
    ): PaymentRedirect

    /**
     * Registers a business user
     */
    fun registerBusiness(name: String, tin: String, address: String, country: String): User

    /**
     * Creates a user
     *
     * @return User
     */
    fun createUser(name: String, phone: String, email: String, allowMarketing: Boolean, gdpr: Boolean = true): User

    /**
     * Edits the user
     */
    fun editUser(name: String, phone: String, email: String): User

    /**
     * Verifies a new account
     */
    fun verifyAccount(password: String, hash: String): User

    /**
     * Recovers password
     */
    fun recoverPassword(email: String)

    /**
     * Verifies user's credentials
     */
    fun login(email: String, password: String): User

    /**
     * Cancels a cart
     */
    fun cancelCart(cartUuid: String, reasons: List<CancelReason>): Order

    /**
     * Get cancel reasons
     */
    fun getCancelReasons(): List<CancelReason>

    /**
     * get all users lists
     *
     * @param numProducts number of products per list
     */
    fun getUserLists(companyId: Int, numProducts: Int): List<UserList>

    /** The sections of the explore feed (GET v7/explore). */
    fun getExploreItems(): List<ExploreItem>

    /**
     * Favorite item
     *
     * @param productUuid - id of the product
     * @param favorited - favorite state
     */
    fun toggleFavorite(companyId: Int, productUuid: String, favorited: Boolean): Product

    /**
     * Rate a worker
     *
     * @param cartUuid - id of the cart
     * @param workerId - id of the worker
     */
    fun rateWorkers(cartUuid: String, workerId: Int, rating: Int, ratingBadgeIds: List<String>, note: String)

    /**
     * Returns rating badges
     */
    fun getRatingBadges(): List<String>

    /**
     * Takes the same cart uuid and worker id pair as rateWorkers. Passing the same pair to both
     * keeps the offered options and the submitted rating tied to one worker on one cart.
     */
    fun getRatingOptions(cartUuid: String, workerId: Int): List<RatingOption>

    /**
     * Keyed by company id like getCart(Int), and returns a Cart. Item changes such as addItem,
     * removeItem and emptyCart return an Order instead.
     */
    fun createCart(companyId: Int): Cart

    /**
     * The result is nullable, so callers must check for null before using the session string.
     * getSupportPhone below is nullable in the same way.
     */
    fun getSession(vendorUdid: String): String?

    fun getSupportPhone(): String?
}
