/*
 * Declares the backend endpoints as a Retrofit interface. Paths under v7 and v8 resolve against
 * the base URL of the Retrofit instance that builds it. Every method except getHistory returns a
 * Call, which sends nothing until the caller executes or enqueues it. Form-encoded methods put
 * @Field values in the request body, but @Query values go into the URL even on POSTs. Orders are
 * addressed by cash_order_uuid and carts by cart_uuid, and several methods share one path and
 * differ only in the parameters they send.
 */
package com.syvolix.client.data.datasources.api

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import unnamed.AccountResponse
import unnamed.ActionsResponse
import unnamed.AddressListResponse
import unnamed.AddressResponse
import unnamed.BaseRequest
import unnamed.ExploreItemsWrapper
import unnamed.BannerListResponse
import unnamed.CancelReasonsRequest
import unnamed.CartResponse
import unnamed.CategoryItems
import unnamed.CategoryTreeResponse
import unnamed.CheckoutResponse
import unnamed.CompaniesResponse
import unnamed.CouponListResponse
import unnamed.CouponResponse
import unnamed.IncidentPicturesBody
import unnamed.IncidentsRequest
import unnamed.IncidentsResponse
import unnamed.NotesResponse
import unnamed.OrderResponse
import unnamed.OrdersResponse
import unnamed.PackRequest
import unnamed.PaymentGatewayCredentials
import unnamed.PaymentMethodsResponse
import unnamed.ProductBody
import unnamed.ProductPayload
import unnamed.RatingOptionsResponse
import unnamed.RecipeResponse
import unnamed.RemoteConfigResponse
import unnamed.ScheduleResponse
import unnamed.SearchResponse
import unnamed.SearchSuggestionsResponse
import unnamed.StringResponse
import unnamed.SuggestionsRequest
import unnamed.TokenRequest
import unnamed.UserListCategoryResponse
import unnamed.UserListsWrapper
import unnamed.UserState

public interface RetrofitServices {
    /**
     * Email and password are sent as form fields in the body, not in the URL. The reply is parsed
     * as UserState, the same type createUser, getUser, editUser and verifyAccount return.
     */
    @FormUrlEncoded
    @POST(value = "v7/user/login")
    public abstract fun login(@Field(value = "email") email: String, @Field(value = "password") password: String): Call<UserState>

    @FormUrlEncoded
    @POST(value = "v7/user/password/recover")
    public abstract fun recoverPassword(@Field(value = "email") email: String): Call<BaseRequest>

    /**
     * The vendor_udid value is URL-encoded into the query string of a GET.
     */
    @GET(value = "v7/user/session")
    public abstract fun getSession(@Query(value = "vendor_udid") vendorUdid: String): Call<TokenRequest>

    /**
     * Retrofit turns the two Boolean fields into the strings true and false in the form body.
     */
    @FormUrlEncoded
    @POST(value = "v7/user")
    public abstract fun createUser(
        @Field(value = "name") name: String, @Field(value = "phone") phone: String, @Field(value = "email") email: String, @Field(value = "marketing") allowMarketing: Boolean, @Field(value = "gdpr") gdpr: Boolean
    ): Call<UserState>

    @GET(value = "v8/user")
    public abstract fun getUser(): Call<UserState>

    /**
     * name and email are sent as URL query parameters and only phone is sent in the form body.
     * editBussinessUser, changePassword, setGdpr and sendCampaignInfo post to this same
     * v7/user/edit path, and each sends only its own fields.
     */
    @FormUrlEncoded
    @POST(value = "v7/user/edit")
    public abstract fun editUser(@Query(value = "name") name: String, @Field(value = "phone") phone: String, @Query(value = "email") email: String): Call<UserState>

    @FormUrlEncoded
    @POST(value = "v7/user/edit")
    public abstract fun editBussinessUser(
        @Field(value = "invoice_name") businessName: String,
        @Field(value = "invoice_id") businessTin: String,
        @Field(value = "invoice_address") businessAddress: String,
        @Field(value = "country") country: String
    ): Call<UserState>

    @FormUrlEncoded
    @POST(value = "v7/user/edit")
    public abstract fun changePassword(@Field(value = "password") password: String, @Field(value = "oldpassword") oldPassword: String): Call<BaseRequest>

    /**
     * As a suspend function, it returns the parsed body directly and throws Retrofit's
     * HttpException on a non-2xx response. getHistoryOld requests the same page through a Call
     * instead. offset and limit page the history; for example, offset 20 with limit 10 asks for
     * the third page of ten.
     */
    @GET(value = "v7/order/history")
    public abstract suspend fun getHistory(@Query(value = "offset") offset: Int, @Query(value = "limit") limit: Int): OrdersResponse

    @GET(value = "v7/order/history")
    public abstract fun getHistoryOld(@Query(value = "offset") offset: Int, @Query(value = "limit") limit: Int): Call<OrdersResponse>

    /**
     * Replies with CompaniesResponse, the same type getCompanies returns for a postal code.
     */
    @FormUrlEncoded
    @POST(value = "v8/user/postalcode")
    public abstract fun setPostalCode(@Field(value = "postalcode") postalCode: String): Call<CompaniesResponse>

    @FormUrlEncoded
    @POST(value = "v7/user/push")
    public abstract fun setPushToken(@Field(value = "push_token") pushToken: String): Call<BaseRequest>

    /**
     * The push_id string goes in the form body.
     */
    @FormUrlEncoded
    @POST(value = "v7/user/push/opened")
    public abstract fun markPushAsOpened(@Field(value = "push_id") pushId: String): Call<BaseRequest>

    @FormUrlEncoded
    @POST(value = "v7/user/notification/dismiss")
    public abstract fun dismissNotification(@Field(value = "notification_id") notificationId: Int): Call<BaseRequest>

    @FormUrlEncoded
    @POST(value = "v7/user/action/dismiss")
    public abstract fun dismissAction(@Field(value = "type") type: String, @Field(value = "id") actionId: Int): Call<BaseRequest>

    /**
     * Pack, recipe and product details are each looked up by a uuid query value. Product details
     * also need shop_id and use the v8 path.
     */
    @GET(value = "v7/company/pack/detail")
    public abstract fun getPackDetail(@Query(value = "uuid") packUuid: String): Call<PackRequest>

    @GET(value = "v7/company/recipe/detail")
    public abstract fun getRecipeDetail(@Query(value = "uuid") recipeUuid: String): Call<RecipeResponse>

    @GET(value = "v8/company/product/detail")
    public abstract fun getProductDetail(@Query(value = "uuid") productUuid: String, @Query(value = "shop_id") shopId: Int): Call<ProductPayload>

    @Multipart
    @POST(value = "v7/order/history/cart/issueTickets/picture")
    public abstract fun setIncidentPicture(@Part picture: MultipartBody.Part): Call<IncidentPicturesBody>

    /**
     * The id is substituted into the path and URL-encoded. The RequestBody is sent unchanged, so
     * its content type comes from the caller. setIncidents posts the same kind of body to the path
     * without an id.
     */
    @POST(value = "v7/order/history/cart/issueTickets/{id}")
    public abstract fun editIncidents(@Path(value = "id") id: Int, @Body body: RequestBody): Call<BaseRequest>

    @POST(value = "v7/order/history/cart/issueTickets")
    public abstract fun setIncidents(@Body body: RequestBody): Call<BaseRequest>

    @GET(value = "v8/user/companies")
    public abstract fun getCompanies(@Query(value = "postalcode") postalCode: String): Call<CompaniesResponse>

    @GET(value = "v7/banners")
    public abstract fun getBanners(@Query(value = "company_id") companyId: Int, @Query(value = "category_id") categoryId: Int, @Query(value = "type") categoryType: String): Call<BannerListResponse>

    /**
     * Same path as getFeatured but sends only company_id, with no category_id or type.
     */
    @GET(value = "v7/company/featured/")
    public abstract fun getRootFeatured(@Query(value = "company_id") companyId: Int): Call<CategoryTreeResponse>

    @GET(value = "v7/company/featured/")
    public abstract fun getFeatured(
        @Query(value = "company_id") companyId: Int, @Query(value = "category_id") categoryId: Int, @Query(value = "type") categoryType: String
    ): Call<CategoryTreeResponse>

    @GET(value = "v7/company/categories")
    public abstract fun getCategories(@Query(value = "company_id") companyId: Int): Call<CategoryTreeResponse>

    /**
     * Items are paged with offset and limit within a company, category and category type.
     */
    @GET(value = "v7/company/items/")
    public abstract fun getItems(
        @Query(value = "company_id") companyId: Int, @Query(value = "category_id") categoryId: Int, @Query(value = "type") categoryType: String, @Query(value = "offset") offset: Int, @Query(value = "limit") limit: Int
    ): Call<CategoryItems>

    /**
     * The body is sent as built by the caller, and the reply is parsed as ProductBody.
     */
    @POST(value = "v7/user/list/product")
    public abstract fun setProductFavorited(@Body body: RequestBody): Call<ProductBody>

    @GET(value = "v7/company/products/suggestions")
    public abstract fun getSuggestions(@Query(value = "company_id") companyId: Int): Call<SuggestionsRequest>

    /** The explore feed: its sections, each naming the companies or categories it shows. */
    @GET(value = "v7/explore")
    public abstract fun getExploreItems(): Call<ExploreItemsWrapper>

    /**
     * num_products is passed to the server as a query value alongside company_id.
     */
    @GET(value = "v7/user/lists")
    public abstract fun getUserLists(@Query(value = "company_id") companyId: Int, @Query(value = "num_products") numProducts: Int): Call<UserListsWrapper>

    /**
     * The companyId argument is sent as list_id and categoryId as category.
     */
    @GET(value = "v7/user/list/products")
    public abstract fun getUserListCategory(
        @Query(value = "list_id") companyId: Int, @Query(value = "type") type: String, @Query(value = "category") categoryId: Int
    ): Call<UserListCategoryResponse>

    /**
     * Only street and postalcode are form fields. street2, latitude and longitude are strings
     * added to the URL query. editAddress splits its values the same way and also sends address_id
     * in the body.
     */
    @FormUrlEncoded
    @POST(value = "v7/user/address")
    public abstract fun createAddress(
        @Field(value = "street") street: String, @Field(value = "postalcode") postalCode: String, @Query(value = "street2") additionalInfo: String, @Query(value = "latitude") latitude: String, @Query(value = "longitude") longitude: String
    ): Call<AddressResponse>

    @GET(value = "v8/user/addresses")
    public abstract fun getAddresses(@Query(value = "offset") offset: Int, @Query(value = "limit") limit: Int): Call<AddressListResponse>

    @FormUrlEncoded
    @POST(value = "v7/user/address/edit")
    public abstract fun editAddress(
        @Field(value = "address_id") addressId: Int, @Field(value = "street") street: String, @Field(value = "postalcode") postalCode: String, @Query(value = "street2") additionalInfo: String, @Query(value = "latitude") latitude: String, @Query(value = "longitude") longitude: String
    ): Call<AddressResponse>

    @FormUrlEncoded
    @HTTP(hasBody = true, method = "DELETE", path = "v7/user/address")
    public abstract fun deleteAddress(@Field(value = "address_id") addressId: Int): Call<BaseRequest>

    /**
     * getCart and createCart issue the same GET with the same company_id query. The getCart
     * overload taking a String reads a history cart instead.
     */
    @GET(value = "v7/order/cart")
    public abstract fun getCart(@Query(value = "company_id") companyId: Int): Call<CartResponse>

    @GET(value = "v7/order/cart")
    public abstract fun createCart(@Query(value = "company_id") companyId: Int): Call<CartResponse>

    /**
     * cart_uuid and item_uuid go in the form body, while quantity, note and from travel as URL
     * query parameters.
     */
    @FormUrlEncoded
    @POST(value = "v7/order/cart/item")
    public abstract fun addItem(@Field(value = "cart_uuid") cartUuid: String, @Field(value = "item_uuid") itemUuid: String, @Query(value = "quantity") quantity: Int, @Query(value = "note") note: String, @Query(value = "from") source: String): Call<OrderResponse>

    @FormUrlEncoded
    @POST(value = "v7/order/cart/empty")
    public abstract fun emptyCart(@Field(value = "cart_uuid") cartUuid: String): Call<OrderResponse>

    /**
     * Retrofit sends one reason_ids[] pair for each list element, so the list [3, 7] becomes
     * reason_ids[]=3 and reason_ids[]=7. An empty list sends only cart_uuid.
     */
    @FormUrlEncoded
    @POST(value = "v7/order/cart/cancel")
    public abstract fun cancelCart(@Field(value = "cart_uuid") cartUuid: String, @Field(value = "reason_ids[]") reasons: List<Int>): Call<OrderResponse>

    @GET(value = "v7/order/cart/cancel/reasons")
    public abstract fun getCancelReasons(): Call<CancelReasonsRequest>

    @FormUrlEncoded
    @POST(value = "v7/order/cart/skip")
    public abstract fun skipCart(@Field(value = "cart_uuid") cartUuid: String): Call<BaseRequest>

    /**
     * Badges are requested for one cart and one shopper. Their ids are what rateWorkers sends back
     * in rating_badges_ids[].
     */
    @GET(value = "v7/order/cart/rating-badges")
    public abstract fun getRatingOptions(@Query(value = "cart_uuid") cartUuid: String, @Query(value = "shopper_id") workerId: Int): Call<RatingOptionsResponse>

    /**
     * Each badge id becomes its own rating_badges_ids[] field, next to the numeric rating and the
     * note.
     */
    @FormUrlEncoded
    @POST(value = "v7/order/cart/rate")
    public abstract fun rateWorkers(
        @Field(value = "cart_uuid") cartUuid: String, @Field(value = "shopper_id") workerId: Int, @Field(value = "rating") rating: Int, @Field(value = "rating_badges_ids[]") ids: List<String>, @Field(value = "note") note: String
    ): Call<BaseRequest>

    /**
     * A GET that names a source history cart and a target cart through two query values.
     */
    @GET(value = "v7/order/cart/import")
    public abstract fun importCart(@Query(value = "history_cart_uuid") fromCartUuid: String, @Query(value = "cart_uuid") toCartUuid: String): Call<OrderResponse>

    @GET(value = "v7/order/history/cart")
    public abstract fun getCart(@Query(value = "cart_uuid") cartUuid: String): Call<CartResponse>

    /**
     * Without a uuid the request has no query. The overload below sends cash_order_uuid to target
     * a specific order.
     */
    @GET(value = "v7/order")
    public abstract fun getOrder(): Call<OrderResponse>

    @GET(value = "v7/order")
    public abstract fun getOrder(@Query(value = "cash_order_uuid") orderUuid: String): Call<OrderResponse>

    /**
     * Coupon, address, timeslot and note changes are each posted against cash_order_uuid and reply
     * with the updated OrderResponse.
     */
    @FormUrlEncoded
    @POST(value = "v7/order/coupon")
    public abstract fun applyCoupon(@Field(value = "cash_order_uuid") orderUuid: String, @Field(value = "code") code: String): Call<OrderResponse>

    @FormUrlEncoded
    @POST(value = "v7/order/address")
    public abstract fun setDeliveryAddress(@Field(value = "cash_order_uuid") orderUuid: String, @Field(value = "address_id") addressId: Int): Call<OrderResponse>

    /**
     * Returns the delivery timeslots for an order. A chosen slot's id is what setTimeslot posts as
     * timeslot_id.
     */
    @GET(value = "v7/order/deliveryTimes")
    public abstract fun getTimeslots(@Query(value = "cash_order_uuid") orderUuid: String): Call<ScheduleResponse>

    @FormUrlEncoded
    @POST(value = "v7/order/deliveryTime")
    public abstract fun setTimeslot(@Field(value = "cash_order_uuid") orderUuid: String, @Field(value = "timeslot_id") timeslotId: Int): Call<OrderResponse>

    /**
     * The order uuid goes in the form body, but replacement is sent as a query parameter.
     */
    @FormUrlEncoded
    @POST(value = "v7/order/preferences")
    public abstract fun setReplacement(@Field(value = "cash_order_uuid") orderUuid: String, @Query(value = "replacement") replacement: String): Call<BaseRequest>

    @GET(value = "v7/order/history/notes")
    public abstract fun getPreviousOrderNotes(): Call<NotesResponse>

    @FormUrlEncoded
    @POST(value = "v7/order/note")
    public abstract fun setOrderNote(@Field(value = "cash_order_uuid") orderUuid: String, @Field(value = "note") note: String): Call<OrderResponse>

    @GET(value = "v7/user/account")
    public abstract fun getAccount(): Call<AccountResponse>

    @GET(value = "v7/user/actions")
    public abstract fun getActions(): Call<ActionsResponse>

    /**
     * A DELETE with no parameters or body.
     */
    @DELETE(value = "v7/user/card")
    public abstract fun removePaymentMethod(): Call<BaseRequest>

    /**
     * Every field after gateway defaults to null. Retrofit leaves null field values out of the
     * form, so setPaymentMethod("g", nonce = "n") sends only gateway and payment_nonce.
     */
    @FormUrlEncoded
    @POST(value = "v7/checkout/payment")
    public abstract fun setPaymentMethod(
        @Field(value = "gateway") gateway: String, @Field(value = "payment_nonce") nonce: String? = null, @Field(value = "client_secret") secret: String? = null, @Field(value = "token") token: String? = null, @Field(value = "source") source: String? = null
    ): Call<BaseRequest>

    @GET(value = "v8/user/payments")
    public abstract fun getPaymentMethods(): Call<PaymentMethodsResponse>

    /**
     * The fixed need_secret=true query is part of the path, and Retrofit appends return_url after
     * it, so the URL carries both values.
     */
    @FormUrlEncoded
    @POST(value = "v7/checkout/payment?need_secret=true")
    public abstract fun createPaymentMethod(@Field(value = "gateway") gateway: String, @Query(value = "return_url") returnUrl: String): Call<PaymentGatewayCredentials>

    /**
     * cash_order_uuid is in the form body, while note and return_url are URL query parameters.
     */
    @FormUrlEncoded
    @POST(value = "v7/checkout/order")
    public abstract fun checkout(@Field(value = "cash_order_uuid") orderUuid: String, @Query(value = "note") note: String, @Query(value = "return_url") returnUrl: String): Call<CheckoutResponse>

    @FormUrlEncoded
    @POST(value = "v7/user/coupon")
    public abstract fun verifyCoupon(@Field(value = "code") code: String): Call<CouponResponse>

    @GET(value = "v7/user/coupons")
    public abstract fun getCoupons(): Call<CouponListResponse>

    @POST(value = "v7/user/email")
    public abstract fun setEmail(@Query(value = "email") email: String, @Query(value = "marketing") allowMarketing: Boolean): Call<BaseRequest>

    /**
     * Posts the new password together with the hash value.
     */
    @FormUrlEncoded
    @POST(value = "v7/user/password")
    public abstract fun verifyAccount(@Field(value = "password") password: String, @Field(value = "hash") hash: String): Call<UserState>

    @GET(value = "v7/order/history/cart/issueTickets")
    public abstract fun getIncidents(@Query(value = "cart_uuid") cartUuid: String): Call<IncidentsRequest>

    /**
     * Same path and query as the getCart overload that takes a cart uuid, and parsed into the same
     * CartResponse.
     */
    @GET(value = "v7/order/history/cart")
    public abstract fun getHistoryCart(@Query(value = "cart_uuid") cartUuid: String): Call<CartResponse>

    /**
     * Incidents for one product inside one cart, selected by two query values.
     */
    @GET(value = "v7/order/cart/productIncidents")
    public abstract fun getProductIncidents(@Query(value = "cart_uuid") cartUuid: String, @Query(value = "product_uuid") productUuid: String): Call<IncidentsResponse>

    @FormUrlEncoded
    @POST(value = "v7/user/edit")
    public abstract fun setGdpr(@Field(value = "gdpr") gdpr: Boolean): Call<UserState>

    @FormUrlEncoded
    @POST(value = "v7/user/edit")
    public abstract fun sendCampaignInfo(@Field(value = "channel") channel: String, @Field(value = "referral") referral: String): Call<BaseRequest>

    /**
     * Retrofit URL-encodes the search text, so spaces and symbols in user input are escaped in the
     * query string.
     */
    @GET(value = "v7/company/products/search")
    public abstract fun search(@Query(value = "company_id") companyId: Int, @Query(value = "text") text: String): Call<SearchResponse>

    @GET(value = "v7/company/search/suggestions")
    public abstract fun getSearchSuggestions(@Query(value = "text") text: String): Call<SearchSuggestionsResponse>

    @GET(value = "v8/user/config")
    public abstract fun getConfig(): Call<RemoteConfigResponse>

    @GET(value = "v7/user/supportPhone")
    public abstract fun getSupportPhone(): Call<StringResponse>

    /**
     * Unlike getSupportPhone, this phone lookup is scoped to one cart by cart_uuid.
     */
    @GET(value = "v7/order/support/phone")
    public abstract fun getOrderSupportPhone(@Query(value = "cart_uuid") cartUuid: String): Call<StringResponse>

    public companion object
}
