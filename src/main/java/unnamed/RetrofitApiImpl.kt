/*
 * Turns each call of the ShopService interface into a request on one shared Retrofit service
 * object and maps the reply to domain models. Almost every method follows the same path:
 * executeCall runs the Call synchronously and turns transport failures into ApiException, then
 * checkResponse inspects the body and throws, and only after that is the body unwrapped with !!
 * and converted. getHistory is the one suspend method: it calls the service directly and catches
 * exceptions itself. Request bodies for favorites and incidents come from the RequestBodyFactory
 * builders this class also implements.
 */
package unnamed

import com.syvolix.client.domain.model.ExploreItem
import com.syvolix.client.data.datasources.api.RetrofitServices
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
import com.syvolix.client.domain.model.latitudeToApi
import com.syvolix.client.domain.model.longitudeToApi
import java.io.File
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import retrofit2.Response

/**
 * Implementation of the ShopService interface that handles network requests using Retrofit.
 */
class RetrofitApiImpl(
    servicesFactory: ServicesFactory,
    private val apiExceptions: ApiExceptionsFactory,
) : ShopService, RequestBodyFactory {
    /**
     * Created once per instance, so every method below sends its request through this same service
     * object.
     */
    private val services = servicesFactory.create(RetrofitServices::class)

    /**
     * checkResponse runs inside also(), before the !!, so a missing body becomes an ApiException
     * from checkResponse rather than a NullPointerException.
     */
    override fun login(email: String, password: String): User =
        executeCall(services.login(email, password)).body().also { checkResponse(it) }!!.user

    override fun verifyAccount(password: String, hash: String): User =
        executeCall(services.verifyAccount(password, hash)).body().also { checkResponse(it) }!!.user

    /**
     * Sends the business fields to the editBussinessUser endpoint in the order they were received
     * and returns the user from the reply.
     */
    override fun registerBusiness(name: String, tin: String, address: String, country: String): User =
        executeCall(
            services.editBussinessUser(
                name,
                tin,
                address,
                country
            )
        ).body().also { checkResponse(it) }!!.user

    /**
     * The two Boolean consent flags are passed through unchanged with the other fields.
     */
    override fun createUser(name: String, phone: String, email: String, allowMarketing: Boolean, gdpr: Boolean): User =
        executeCall(
            services.createUser(
                name,
                phone,
                email,
                allowMarketing,
                gdpr
            )
        ).body().also { checkResponse(it) }!!.user

    override fun editUser(name: String, phone: String, email: String): User =
        executeCall(services.editUser(name, phone, email)).body().also { checkResponse(it) }!!.user

    /**
     * Only the success check matters here, and nothing from the body is returned. The same holds
     * for every method whose result is just checkResponse(...).
     */
    override fun recoverPassword(email: String) = checkResponse(executeCall(services.recoverPassword(email)).body())

    override fun changePassword(password: String, oldPassword: String) =
        checkResponse(executeCall(services.changePassword(password, oldPassword)).body())

    /**
     * Takes no arguments, so the endpoint decides which user is returned.
     */
    override fun getUser(): User = executeCall(services.getUser()).body().also { checkResponse(it) }!!.user

    override fun setGdpr(gdpr: Boolean): User =
        executeCall(services.setGdpr(gdpr)).body().also { checkResponse(it) }!!.user

    override fun sendCampaignInfo(channel: String, referral: String) = checkResponse(
        executeCall(
            services.sendCampaignInfo(
                channel, referral
            )
        ).body()
    )

    /**
     * The raw reply is turned into the domain object by its own toRemoteConfig() after the check.
     */
    override fun getConfig(): RemoteConfig =
        executeCall(services.getConfig()).body().also { checkResponse(it) }!!.toRemoteConfig()

    /**
     * The return type is nullable, so a reply that passes the check can still carry no token.
     */
    override fun getSession(vendorUdid: String): String? =
        executeCall(services.getSession(vendorUdid)).body().also { checkResponse(it) }!!.token

    override fun setPushToken(token: String) = checkResponse(executeCall(services.setPushToken(token)).body())

    override fun markPushAsOpened(pushId: String) =
        checkResponse(executeCall(services.markPushAsOpened(pushId)).body())

    /**
     * A null message from the server becomes an empty string, so Companies always holds a non-null
     * message.
     */
    override fun setPostalCode(postalCode: String): Companies =
        executeCall(services.setPostalCode(postalCode)).body().also { checkResponse(it) }!!.let {
            Companies(it.companies, it.message.orEmpty())
        }

    /**
     * Uses the same mapping as setPostalCode but calls the getCompanies endpoint.
     */
    override fun getCompanies(postalCode: String): Companies =
        executeCall(services.getCompanies(postalCode)).body().also { checkResponse(it) }!!.let {
            Companies(it.companies, it.message.orEmpty())
        }

    override fun setEmail(email: String, allowMarketing: Boolean) = checkResponse(
        executeCall(services.setEmail(email, allowMarketing)).body()
    )

    /**
     * The result list has a nullable element type, unlike getCategoryTrees.
     */
    override fun getCategories(companyId: Int): List<CategoryTree?> =
        executeCall(services.getCategories(companyId)).body().also { checkResponse(it) }!!.extractCategoryTrees()

    override fun getCategoryTrees(
        companyId: Int,
        categoryId: Int,
        categoryType: CategoryType
    ): List<CategoryTree> {
        // services.run lets both branches call the endpoints without repeating the receiver. The
        // if is an expression, so its value becomes response.
        val response = services.run {
            // Category id 0 asks for the root featured categories
            if (categoryId == 0) {
                executeCall(getRootFeatured(companyId)).body()
            } else {
                // The enum is sent as its value field, not its name.
                executeCall(getFeatured(companyId, categoryId, categoryType.value)).body()
            }
        }
        // This check must come before the !! on the next line. With a null body it throws
        // ApiException instead.
        checkResponse(response)
        return response!!.extractCategoryTrees()
    }

    override fun getBanners(companyId: Int, categoryId: Int, categoryType: CategoryType): List<Banner> =
        executeCall(
            services.getBanners(
                companyId,
                categoryId,
                categoryType.value
            )
        ).body().also { checkResponse(it) }!!.banners

    override fun getCategoryWithItems(
        companyId: Int,
        categoryId: Int,
        categoryType: CategoryType,
        offset: Int,
        limit: Int
    ): Pair<Category, List<Item>> {
        // Uses the same endpoint as listCategoryItems but keeps the category header together with
        // the item page. offset and limit are passed through for paging.
        return executeCall(services.getItems(companyId, categoryId, categoryType.value, offset, limit)).body()
            .also { checkResponse(it) }!!.run {
                Pair(category, items)
            }
    }

    override fun listCategoryItems(companyId: Int, categoryId: Int, categoryType: CategoryType, offset: Int, limit: Int): List<Item> =
        executeCall(services.getItems(companyId, categoryId, categoryType.value, offset, limit)).body()
            .also { checkResponse(it) }!!.items

    override fun search(companyId: Int, text: String): List<Item> =
        executeCall(services.search(companyId, text)).body().also { checkResponse(it) }!!.items

    override fun getSearchSuggestions(text: String): List<SearchSuggestion> =
        executeCall(services.getSearchSuggestions(text)).body().also { checkResponse(it) }!!.searchSuggestions

    override fun getProductDetail(productUuid: String, shopId: Int): Product =
        executeCall(services.getProductDetail(productUuid, shopId)).body().also { checkResponse(it) }!!.product

    override fun getRecipeDetail(uuid: String): RecipeDetail =
        executeCall(services.getRecipeDetail(uuid)).body().also { checkResponse(it) }!!.recipeDetail

    // Cart actions

    override fun getCart(companyId: Int): Cart =
        executeCall(services.getCart(companyId)).body().also { checkResponse(it) }!!.extractCart()

    /**
     * Overload that looks up a cart by its UUID instead of by company id.
     */
    override fun getCart(cartUuid: String): Cart =
        executeCall(services.getCart(cartUuid)).body().also { checkResponse(it) }!!.extractCart()

    /**
     * Cart mutations such as this one return the updated Order from extractOrder(), not a Cart.
     */
    override fun emptyCart(cartUuid: String): Order =
        executeCall(services.emptyCart(cartUuid)).body().also { checkResponse(it) }!!.extractOrder()

    override fun skipCart(cartUuid: String) = checkResponse(executeCall(services.skipCart(cartUuid)).body())

    /**
     * Only the ids of the cancel reasons are sent.
     */
    override fun cancelCart(cartUuid: String, reasons: List<CancelReason>): Order =
        executeCall(services.cancelCart(cartUuid, reasons.map { it.id })).body()
            .also { checkResponse(it) }!!.extractOrder()

    /**
     * A null note or source is sent as an empty string, so the service always receives both
     * fields.
     */
    override fun addItem(cartUuid: String, productUuid: String, quantity: Int, note: String?, source: String?): Order =
        executeCall(services.addItem(cartUuid, productUuid, quantity, note.orEmpty(), source.orEmpty())).body()
            .also { checkResponse(it) }!!.extractOrder()

    /**
     * Removal reuses the addItem endpoint with quantity 0 and an empty note. For example,
     * removeItem("c1", "p9", null) sends addItem("c1", "p9", 0, "", "").
     */
    override fun removeItem(cartUuid: String, productUuid: String, source: String?): Order =
        executeCall(
            services
                .addItem(cartUuid, productUuid, 0, "", source.orEmpty())
        )
            .body()
            .also { checkResponse(it) }!!
            .extractOrder()

    /**
     * Sends both cart UUIDs and returns the resulting order.
     */
    override fun importCart(fromCartUuid: String, toCartUuid: String): Order =
        executeCall(services.importCart(fromCartUuid, toCartUuid)).body().also { checkResponse(it) }!!.extractOrder()

    override fun getCancelReasons(): List<CancelReason> =
        executeCall(services.getCancelReasons()).body().also { checkResponse(it) }!!.reasons

    // Order actions
    override fun getOrder(): Order =
        executeCall(services.getOrder()).body().also { checkResponse(it) }!!.extractOrder()

    /**
     * Overload with an explicit order UUID. The version without arguments lets the endpoint choose
     * the order.
     */
    override fun getOrder(orderUuid: String): Order =
        executeCall(services.getOrder(orderUuid)).body().also { checkResponse(it) }!!.extractOrder()

    override fun setTimeslot(orderUuid: String, timeslotId: Int): Order =
        executeCall(services.setTimeslot(orderUuid, timeslotId)).body().also { checkResponse(it) }!!.extractOrder()

    /**
     * The order and the coupon message come from the same reply. The message may be null even when
     * the call succeeds.
     */
    override fun applyCoupon(orderUuid: String, code: String): Pair<Order, String?> =
        executeCall(services.applyCoupon(orderUuid, code)).body().also { checkResponse(it) }!!.let {
            Pair(it.extractOrder(), it.couponInfo.message)
        }

    override fun verifyCoupon(code: String): Coupon =
        executeCall(services.verifyCoupon(code)).body().also { checkResponse(it) }!!.coupon

    override fun setDeliveryAddress(orderUuid: String, addressId: Int): Order =
        executeCall(services.setDeliveryAddress(orderUuid, addressId)).body()
            .also { checkResponse(it) }!!.extractOrder()

    override fun setOrderNote(orderUuid: String, note: String): Order =
        executeCall(services.setOrderNote(orderUuid, note)).body().also { checkResponse(it) }!!.extractOrder()

    override fun getPreviousOrderNotes(): List<Note> =
        executeCall(services.getPreviousOrderNotes()).body().also { checkResponse(it) }!!.extractNotes()

    override fun setReplacement(orderUuid: String, replacement: String) =
        checkResponse(executeCall(services.setReplacement(orderUuid, replacement)).body())

    /**
     * Because this method suspends, it does not use executeCall. The service call itself returns
     * the parsed body.
     */
    @Throws(ApiException::class)
    override suspend fun getHistory(offset: Int, limit: Int): List<Order> {
        // CancellationException is a RuntimeException, so it must be rethrown first. Otherwise the
        // last catch would wrap coroutine cancellation in an ApiException.
        val response = try {
            services.getHistory(offset, limit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            throw ApiException("IOException executing Api call", e)
        } catch (e: RuntimeException) {
            throw ApiException("RuntimeException executing Api call", e)
        }
        // response is not unwrapped with !! below, unlike the other methods, so this call's result
        // is used as a non-null value.
        checkResponse(response)
        return response.extractOrders()
    }

    /**
     * Blocking version of history paging, using the same offset and limit and the same
     * extractOrders() mapping.
     */
    override fun getHistoryOld(offset: Int, limit: Int): List<Order> =
        executeCall(services.getHistoryOld(offset, limit)).body().also { checkResponse(it) }!!.extractOrders()

    override fun getHistoryCart(cartUuid: String): Cart =
        executeCall(services.getHistoryCart(cartUuid)).body().also { checkResponse(it) }!!.extractCart()

    /**
     * The support phone is nullable and can be absent even after a successful check.
     */
    override fun getOrderSupportPhone(cartUuid: String): String? =
        executeCall(services.getOrderSupportPhone(cartUuid)).body().also { checkResponse(it) }!!.value

    override fun createCart(companyId: Int): Cart =
        executeCall(services.createCart(companyId)).body().also { checkResponse(it) }!!.extractCart()

    override fun rateWorkers(cartUuid: String, workerId: Int, rating: Int, ratingBadgeIds: List<String>, note: String) =
        checkResponse(executeCall(services.rateWorkers(cartUuid, workerId, rating, ratingBadgeIds, note)).body())

    override fun checkout(orderUuid: String, note: String, returnUrl: String): Order =
        executeCall(services.checkout(orderUuid, note, returnUrl)).body().also { checkResponse(it) }!!.extractOrder()

    /**
     * The body converts itself through toSuggestionsInfo().
     */
    override fun getSuggestions(companyId: Int): SuggestionsInfo =
        executeCall(services.getSuggestions(companyId)).body().also { checkResponse(it) }!!.toSuggestionsInfo()

    /**
     * Both lists come from a single reply for the given order.
     */
    override fun getTimeslots(orderUuid: String): Pair<List<Timeslot>, List<TimeslotInfo>> =
        executeCall(services.getTimeslots(orderUuid)).body().also { checkResponse(it) }!!.run {
            Pair(timeslots, timeslotInfos)
        }

    // Actions
    override fun getActions(): List<Action> =
        executeCall(services.getActions()).body().also { checkResponse(it) }!!.extractActions()

    /**
     * Sends the screen type's value together with the action id to the dismissAction endpoint.
     */
    override fun trackScreen(type: Action.ScreenType, actionId: Int) =
        checkResponse(executeCall(services.dismissAction(type.value, actionId)).body())

    override fun dismissNotification(notificationId: Int) =
        checkResponse(executeCall(services.dismissNotification(notificationId)).body())

    override fun getAddresses(offset: Int, limit: Int): List<Address> =
        executeCall(services.getAddresses(offset, limit)).body().also { checkResponse(it) }!!.extractAddresses()

    /**
     * The address is sent field by field. Its coordinates are converted by latitudeToApi and
     * longitudeToApi, and the server's copy of the address is returned.
     */
    override fun addAddress(address: Address): Address =
        executeCall(
            services.createAddress(address.street, address.postalCode, address.additionalInfo, address.latitudeToApi(), address.longitudeToApi())
        ).body().also { checkResponse(it) }!!.address

    /**
     * Same as addAddress but also sends the id, so the existing record is edited.
     */
    override fun updateAddress(address: Address): Address =
        executeCall(
            services.editAddress(address.id, address.street, address.postalCode, address.additionalInfo, address.latitudeToApi(), address.longitudeToApi())
        ).body().also { checkResponse(it) }!!.address

    /**
     * Only the id of the address is sent.
     */
    override fun deleteAddress(address: Address) = checkResponse(executeCall(services.deleteAddress(address.id)).body())

    override fun getUserLists(companyId: Int, numProducts: Int): List<UserList> =
        executeCall(services.getUserLists(companyId, numProducts)).body().also { checkResponse(it) }!!.lists

    override fun getExploreItems(): List<ExploreItem> =
        executeCall(services.getExploreItems()).body().also { checkResponse(it) }!!.items

    /**
     * The list type is sent as its value, together with the company and category ids.
     */
    override fun getListCategoryTrees(companyId: Int, type: UserList.ListType, categoryId: Int): List<CategoryTree?> =
        executeCall(services.getUserListCategory(companyId, type.value, categoryId)).body()
            .also { checkResponse(it) }!!.extractCategoryTrees()

    /**
     * The body comes from buildFavoriteBody, and the reply is the product with its updated state.
     */
    override fun toggleFavorite(companyId: Int, productUuid: String, favorited: Boolean): Product =
        executeCall(services.setProductFavorited(buildFavoriteBody(companyId, productUuid, favorited))).body()
            .also { checkResponse(it) }!!
            .product

    override fun getCoupons(): List<Coupon> =
        executeCall(services.getCoupons()).body().also { checkResponse(it) }!!.coupons

    override fun getProductIncidents(cartUuid: String, productUuid: String): List<ProductIncident> =
        executeCall(services.getProductIncidents(cartUuid, productUuid)).body().also { checkResponse(it) }!!.productIncidents

    override fun getIncidents(cartUuid: String): List<Incident?> =
        executeCall(services.getIncidents(cartUuid)).body().also { checkResponse(it) }!!.incidents

    /**
     * Edits the existing incident with this id. createRefundIncident builds the same body but
     * without an id.
     */
    override fun createProductIncident(incidentId: Int, cartUuid: String, refundType: Incident.RefundType, products: List<ProductInCart>) =
        checkResponse(executeCall(services.editIncidents(incidentId, buildIncidentsBody(cartUuid, refundType.value, products))).body())

    /**
     * Sends the body to setIncidents and returns only the success check.
     */
    override fun createRefundIncident(cartUuid: String, refundType: Incident.RefundType, products: List<ProductInCart>) =
        checkResponse(executeCall(services.setIncidents(buildIncidentsBody(cartUuid, refundType.value, products))).body())

    override fun uploadIncidentPictures(picture: File): List<IncidentPicture> {
        // The whole file becomes the request body. The literal media type is well-formed, so
        // toMediaTypeOrNull yields a value here.
        val body = picture.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The form field is named "pictures" and the upload keeps the local file name.
        val part = MultipartBody.Part.createFormData("pictures", picture.name, body)
        // Returns the picture entries the server created for the upload.
        return executeCall(services.setIncidentPicture(part)).body().also { checkResponse(it) }!!.pictureIds
    }

    // Payment
    override fun getPaymentMethods(): Pair<PaymentGateway?, List<PaymentMethod>> =
        executeCall(services.getPaymentMethods()).body().also { checkResponse(it) }!!.run {
            // The gateway can be null while a list of methods is still returned.
            Pair(gateway, methods)
        }

    /**
     * A null returnUrl is sent as an empty string. The redirect processor is built from the reply
     * for the requested gateway.
     */
    override fun createPaymentRedirect(gateway: PaymentGateway, returnUrl: String?): PaymentRedirect =
        executeCall(services.createPaymentMethod(gateway.value, returnUrl.orEmpty())).body()
            .also { checkResponse(it) }!!.createProcessor(gateway)

    override fun setPaymentMethod(setPaymentMethodParams: PaymentAuth) {
        // The when expression picks the request shape from the kind of PaymentAuth. Both branches
        // produce a body that is checked once below.
        val response = when (setPaymentMethodParams) {
            is PaymentAuth.Nonce -> {
                // A Nonce sends its nonce and secret in positional order after the gateway value.
                executeCall(
                    services.setPaymentMethod(setPaymentMethodParams.paymentGateway.value, setPaymentMethodParams.nonce, setPaymentMethodParams.secret)
                ).body()
            }
            is PaymentAuth.Token -> {
                // A Token uses named arguments: token carries the token and source carries
                // tokenId.
                executeCall(
                    services.setPaymentMethod(setPaymentMethodParams.paymentGateway.value, token = setPaymentMethodParams.token, source = setPaymentMethodParams.tokenId)
                ).body()
            }
        }
        // A single check covers both branches. The method returns nothing on success.
        checkResponse(response)
    }

    override fun removePaymentMethod() = checkResponse(executeCall(services.removePaymentMethod()).body())

    override fun getRatingOptions(cartUuid: String, workerId: Int): List<RatingOption> =
        executeCall(services.getRatingOptions(cartUuid, workerId)).body().also { checkResponse(it) }!!.ratingOptions

    /**
     * Reads the account endpoint and returns the liveCarts list from the account state.
     */
    override fun getRatingBadges(): List<String> =
        executeCall(services.getAccount()).body().also { checkResponse(it) }!!.account.state.liveCarts

    /**
     * Like getOrderSupportPhone but without a cart, and the value may be null.
     */
    override fun getSupportPhone(): String? =
        executeCall(services.getSupportPhone()).body().also { checkResponse(it) }!!.value

    /**
     * Uses the same account endpoint as getRatingBadges and returns the account's notification
     * list.
     */
    override fun getNotifications2(): List<Notification> =
        executeCall(services.getAccount()).body().also { checkResponse(it) }!!.account.notifications

    /**
     * Returns the pack object from the reply for the given UUID.
     */
    override fun getPackDetail(uuid: String): PackDetail =
        executeCall(services.getPackDetail(uuid)).body().also { checkResponse(it) }!!.pack

    // Used to map server Exceptions
    fun checkResponse(response: BaseRequest?) {
        // A null body, which Retrofit's body() returns for non-successful HTTP statuses, always
        // becomes a plain ApiException. Any other body is passed to the factory, which decides
        // whether it holds a server error.
        val apiException = if (response.isNull()) {
            ApiException()
        } else {
            apiExceptions.create(response!!)
        }
        // A null from the factory means the reply is accepted and the method returns normally.
        // Otherwise the exception is logged before it is thrown to the caller.
        if (apiException.isNotNull()) {
            DevLog.logException(apiException!!)
            throw apiException
        }
    }

    /**
     * call.execute() blocks the current thread until the reply arrives. An HTTP error status does
     * not throw here; it reaches checkResponse as a null body.
     */
    fun <T> executeCall(call: Call<T>): Response<T> = try {
        call.execute()
    } catch (e: IOException) {
        // Network failures and unexpected runtime errors both leave this method as ApiException,
        // with the original exception kept as the cause.
        throw ApiException("IOException executing Api call", e)
    } catch (e: RuntimeException) {
        throw ApiException("RuntimeException executing Api call", e)
    }
}
