/*
 * Wraps the shop service for account, address, payment and notification calls, and keeps results
 * in a set of caches. The signed-in user is cached under one fixed key: getUser reads it, and
 * login, createUser and refreshUser overwrite it. Calls that change account data clear the user
 * cache first. Postal-code lookups that miss, and changePassword, wipe every cache through
 * invalidateCaches.
 */
package unnamed

import com.syvolix.client.domain.model.Address
import com.syvolix.client.domain.model.Banner
import com.syvolix.client.domain.model.CategoryTree
import com.syvolix.client.domain.model.Companies
import com.syvolix.client.domain.model.Item
import com.syvolix.client.domain.model.Notification
import com.syvolix.client.domain.model.PaymentGateway
import com.syvolix.client.domain.model.PaymentMethod
import com.syvolix.client.domain.model.Product
import com.syvolix.client.domain.model.SearchSuggestion
import com.syvolix.client.domain.model.User
import com.syvolix.client.domain.model.UserList
import com.syvolix.client.domain.model.Action
import com.syvolix.client.domain.model.Coupon
import com.syvolix.client.domain.model.RemoteConfig

class UserRepository2(
  private val api: ShopService,
  private val userCache: Cache<String, User>,
  private val categoriesCache: Cache<CategoriesKey, CategoryTree>,
  private val companiesCache: Cache<CompaniesUseCase.Params, Companies>,
  private val featuresCache: Cache<CategoryTreeCache.CategoryTreeKey, CategoryTree>,
  private val productsCache: Cache<ProductByUuidQuery.ProductQueryKey, Product>,
  private val bannersCache: Cache<ChatRepository2.CreateParams, Banner>,
  private val userListCache: Cache<UserListKey, UserList>,
  private val userListCategoryCache: Cache<UserListCategoryKey, CategoryTree>,
  private val itemsCache: Cache<ItemKey, Item>,
  private val searchSuggestionCache: Cache<SearchSuggestionCollector.SearchQuery, SearchSuggestion>

) {

  /**
   * With forceFromNetwork the service is always called and its result replaces the cached user.
   * Otherwise the cached entry wins, and the network is used only on a miss.
   */
  fun getUser(forceFromNetwork: Boolean = false): User {
    val key = "DEFAULT_USER_KEY"
    return if (forceFromNetwork) api.getUser().also { userCache.put(key, it) }
    else userCache.get(key) ?: api.getUser().also { userCache.put(key, it) }
  }

  /**
   * The user cache is cleared before the service call, so a later getUser fetches the user again.
   * updateAddress and addAddress do the same.
   */
  fun removeAddress(address: Address) {
    userCache.clear()
    return api.deleteAddress(address)
  }

  fun updateAddress(address: Address): Address {
    userCache.clear()
    return api.updateAddress(address)
  }

  fun addAddress(address: Address): Address {
    userCache.clear()
    return api.addAddress(address)
  }

  fun getAddresses(offset: Int, limit: Int): List<Address> = api.getAddresses(offset, limit)

  /**
   * A cache hit returns without any network call. On a miss every cache is cleared before the new
   * result is stored, so after looking up postal code A and then B, only B stays cached and A is
   * fetched again.
   */
  fun getCompanies(postalCode: String): Companies {
    val key = CompaniesUseCase.Params(postalCode)
    return companiesCache.get(key) ?: api.getCompanies(postalCode).also { _companies ->
      invalidateCaches()
      companiesCache.put(key, _companies)
    }
  }

  /**
   * Shares the companies cache with getCompanies, so if this postal code is already cached, the
   * service's setPostalCode is not called at all.
   */
  fun setPostalCode(postalCode: String): Companies {
    val key = CompaniesUseCase.Params(postalCode)
    return companiesCache.get(key) ?: api.setPostalCode(postalCode).also { _companies ->
      invalidateCaches()
      companiesCache.put(key, _companies)
    }
  }

  fun recoverPassword(email: String) = api.recoverPassword(email)

  fun verifyAccount(password: String, hash: String): User = api.verifyAccount(password, hash)

  /**
   * Stores the logged-in user under the key getUser reads, so later getUser calls return it
   * without a network trip.
   */
  fun login(email: String, password: String): User {
    val key = "DEFAULT_USER_KEY"
    val c = api.login(email, password)
    userCache.put(key, c)
    return c
  }

  fun getRemoteConfig(): RemoteConfig = api.getConfig()

  fun refreshUser(): User {
    val key = "DEFAULT_USER_KEY"
    // The user returned by setGdpr replaces the cached user.
    return api.setGdpr().also { userCache.put(key, it) }
  }

  fun changePassword(password: String, oldPassword: String) {
    // All caches are cleared before the service call, even if that call then fails.
    invalidateCaches()
    return api.changePassword(password, oldPassword)
  }

  fun createUser(
    name: String,
    phone: String,
    email: String,
    allowMarketing: Boolean
  ): User = api.createUser(name, phone, email, allowMarketing)
    .also { userCache.put("DEFAULT_USER_KEY", it) }

  fun setEmail(email: String, allowMarketing: Boolean) = api.setEmail(email, allowMarketing)

  fun getNotifications(): List<Notification> = api.getNotifications2()

  fun dismissNotification(notificationId: Int) = api.dismissNotification(notificationId)

  fun markPushAsOpened(pushId: String) = api.markPushAsOpened(pushId)

  fun setPaymentMethod(params: PaymentAuth) {
    userCache.clear()
    return api.setPaymentMethod(params)
  }

  fun removePaymentMethod() {
    userCache.clear()
    return api.removePaymentMethod()
  }

  fun getPaymentMethods(): Pair<PaymentGateway, List<PaymentMethod>> =
    api.getPaymentMethods().let { (gateway, methods) -> Pair(gateway ?: PaymentGateway.DEFAULT, methods) }

  /**
   * A null session becomes an empty string, so callers always get a non-null value.
   */
  fun getSession(vendorUdid: String): String = api.getSession(vendorUdid).orEmpty()

  fun getActions(): List<Action> = api.getActions()

  fun initPayment(gateway: PaymentGateway, returnUrl: String): PaymentRedirect =
    api.createPaymentRedirect(gateway, returnUrl)

  fun updateUser(name: String, phone: String, email: String): User {
    userCache.clear()
    return api.editUser(name, phone, email)
  }

  fun registerBusiness(
    name: String,
    tin: String,
    address: String,
    country: String
  ): User {
    userCache.clear()
    return api.registerBusiness(name, tin, address, country)
  }

  fun getSupportPhone(): String = api.getSupportPhone().orEmpty()

  fun performAction(type: Action.ScreenType, actionId: Int) =
    api.trackScreen(type, actionId)

  fun clearCaches() = invalidateCaches()

  fun invalidateCaches() {
    userCache.clear()
    categoriesCache.clear()
    companiesCache.clear()
    featuresCache.clear()
    productsCache.clear()
    bannersCache.clear()
    userListCache.clear()
    userListCategoryCache.clear()
    itemsCache.clear()
    searchSuggestionCache.clear()
  }

  /**
   * Uses the cached user when there is one, so the experiments may come from an earlier fetch.
   */
  fun getExperiments2() = getUser().experiments

  fun getSearchHistory(): List<String> = api.getRatingBadges()

  /**
   * Null entries from the service are dropped.
   */
  fun getCoupons(): List<Coupon> = api.getCoupons().filterNotNull()

}
