/*
 * Declares the help desk's REST calls as a Retrofit interface. Retrofit builds the implementation,
 * resolves paths against its base URL and converts bodies with the Moshi converter it was given.
 * Calls that return Response hand non-2xx answers back as values to inspect, while calls returning
 * the body type directly throw HttpException for them. Per-customer calls take the Authorization
 * value as an argument, while doc, config and chat-token calls carry none.
 */
package com.melvinia.beacon.internal.data.remote

import com.melvinia.beacon.internal.core.model.ArticleDetailsApi
import com.melvinia.beacon.internal.core.model.ArticleSearchResponseApi
import com.melvinia.beacon.internal.core.model.ArticleSuggestionsResponseApi
import com.melvinia.beacon.internal.core.model.BeaconConfigApi
import com.melvinia.beacon.internal.core.model.RegisterPushTokenRequestBodyApi
import com.melvinia.beacon.internal.core.model.SubscribePushRequestBodyApi
import com.melvinia.beacon.internal.domain.model.AgentsApi
import com.melvinia.beacon.internal.domain.model.ArticleFeedbackBodyApi
import com.melvinia.beacon.internal.domain.model.BeaconConversationsApi
import com.melvinia.beacon.internal.domain.model.BeaconConversationsCountApi
import com.melvinia.beacon.internal.domain.model.ConversationApi
import com.melvinia.beacon.internal.domain.model.ConversationBody
import com.melvinia.beacon.internal.domain.model.ConversationReplyBody
import com.melvinia.beacon.internal.domain.model.ConversationThreadsApi
import com.melvinia.beacon.internal.domain.model.CustomFieldApi
import com.melvinia.beacon.internal.domain.model.CustomerBody
import com.melvinia.beacon.internal.domain.model.CustomerStatusApi
import com.melvinia.beacon.internal.domain.model.TokenApi
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The help-desk REST API, relative to the base URL setting; auth is the "Beacon Email=..." header.
 */
interface BeaconUiApiService {
    /**
     * The caller supplies a full or relative URL, and Retrofit resolves a relative one against the
     * base URL. The same applies to suggestions and agents below.
     */
    @GET suspend fun beacon(@Url url: String): BeaconConfigApi

    /**
     * Returns Response, so a non-2xx suggestions answer arrives as a value with a null body
     * instead of an exception.
     */
    @GET suspend fun suggestions(@Url url: String): Response<ArticleSuggestionsResponseApi>

    @GET suspend fun agents(@Url url: String): AgentsApi

    /**
     * page selects one page of results, and Retrofit URL-encodes the query text.
     */
    @GET("{beaconId}/docs/search")
    suspend fun search(@Path("beaconId") beaconId: String, @Query("query") query: String, @Query("page") page: Int): Response<ArticleSearchResponseApi>

    /**
     * The device id travels in the Beacon-Device-ID header, not in the path.
     */
    @GET("{beaconId}/docs/articles/{articleId}")
    suspend fun article(@Path("beaconId") beaconId: String, @Path("articleId") articleId: String, @Header("Beacon-Device-ID") deviceId: String): Response<ArticleDetailsApi>

    /**
     * The answer body is returned raw and left unparsed, so callers see only status and bytes.
     */
    @POST("{beaconId}/docs/articles/{articleId}/feedback")
    suspend fun articleFeedback(@Path("beaconId") beaconId: String, @Path("articleId") articleId: String, @Header("Beacon-Device-ID") deviceId: String, @Body body: ArticleFeedbackBodyApi): Response<ResponseBody>

    /**
     * The answer comes back as a raw ResponseBody, so extracting any created id is left to the
     * caller.
     */
    @POST("{beaconId}/conversations")
    suspend fun createConversation(@Header("Authorization") auth: String, @Path("beaconId") beaconId: String, @Body body: ConversationBody): Response<ResponseBody>

    /**
     * Sent as multipart/form-data carrying the single part the caller built, including its form
     * name.
     */
    @Multipart
    @POST("{beaconId}/attachments")
    suspend fun uploadAttachment(@Header("Authorization") auth: String, @Path("beaconId") beaconId: String, @Part file: MultipartBody.Part): Response<ResponseBody>

    /**
     * Carries no Authorization header; the device id in the query is the only caller detail sent.
     */
    @GET("{beaconId}/chat/token")
    suspend fun anonymousChatToken(@Path("beaconId") beaconId: String, @Query("deviceId") deviceId: String): TokenApi

    @GET suspend fun downloadAttachment(@Url url: String): ResponseBody

    @GET("{beaconId}/conversations/{conversationId}")
    suspend fun conversation(@Header("Authorization") auth: String, @Path("beaconId") beaconId: String, @Path("conversationId") conversationId: String): ConversationApi

    /**
     * Unlike anonymousChatToken, this token is tied to one conversation and needs the customer's
     * Authorization value.
     */
    @GET("{beaconId}/conversations/{conversationId}/chat/token")
    suspend fun chatToken(@Header("Authorization") auth: String, @Path("beaconId") beaconId: String, @Path("conversationId") conversationId: String, @Query("deviceId") deviceId: String): TokenApi

    @POST("{beaconId}/customer")
    suspend fun identifyCustomer(@Header("Authorization") auth: String, @Path("beaconId") beaconId: String, @Body body: CustomerBody): CustomerStatusApi

    /**
     * A PUT keyed by client and device in the path, so repeating it for the same pair targets the
     * same resource.
     */
    @PUT("{beaconId}/push/{clientId}/{deviceId}")
    suspend fun registerPushToken(@Header("Authorization") auth: String, @Path("beaconId") beaconId: String, @Path("clientId") clientId: String, @Path("deviceId") deviceId: String, @Body body: RegisterPushTokenRequestBodyApi): Response<ResponseBody>

    @POST("{beaconId}/conversations/{conversationId}/threads")
    suspend fun sendReply(@Header("Authorization") auth: String, @Path("beaconId") beaconId: String, @Path("conversationId") conversationId: String, @Body body: ConversationReplyBody): Response<ResponseBody>

    /**
     * page selects which page of the customer's conversations comes back.
     */
    @GET("{beaconId}/conversations")
    suspend fun conversations(@Header("Authorization") auth: String, @Path("beaconId") beaconId: String, @Query("page") page: Int): BeaconConversationsApi

    @GET("{beaconId}/conversations/count")
    suspend fun conversationsCount(@Header("Authorization") auth: String, @Path("beaconId") beaconId: String): Response<BeaconConversationsCountApi>

    @GET("{beaconId}/custom-fields")
    suspend fun customFields(@Path("beaconId") beaconId: String): CustomFieldApi

    /**
     * Threads are paged the same way as the conversation list, by the page query parameter.
     */
    @GET("{beaconId}/conversations/{conversationId}/threads")
    suspend fun conversationThreads(@Header("Authorization") auth: String, @Path("beaconId") beaconId: String, @Path("conversationId") conversationId: String, @Query("page") page: Int): ConversationThreadsApi

    /**
     * Like downloadAttachment, this throws HttpException on non-2xx and returns the whole body at
     * once.
     */
    @GET("{beaconId}/conversations/{conversationId}/attachments/{attachmentId}")
    suspend fun downloadThreadAttachment(@Header("Authorization") auth: String, @Path("beaconId") beaconId: String, @Path("conversationId") conversationId: String, @Path("attachmentId") attachmentId: String): ResponseBody

    @POST("{beaconId}/conversations/{conversationId}/subscribe")
    suspend fun subscribeToConversation(@Header("Authorization") auth: String, @Path("beaconId") beaconId: String, @Path("conversationId") conversationId: String, @Body body: SubscribePushRequestBodyApi): Response<ResponseBody>

    /**
     * A PUT with no body, and the thread is named only in the path.
     */
    @PUT("{beaconId}/conversations/{conversationId}/threads/{threadId}/read")
    suspend fun markConversationThreadAsRead(@Header("Authorization") auth: String, @Path("beaconId") beaconId: String, @Path("conversationId") conversationId: String, @Path("threadId") threadId: String): Response<ResponseBody>
}
