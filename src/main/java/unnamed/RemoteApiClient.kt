/*
 * Implements BeaconApiClient by turning each call into one request on BeaconUiApiService. Where an
 * endpoint needs them, it fills in the beacon id, the device id and an Authorization value built
 * from the datastore. Some methods return the service result directly, and some pass a Response
 * through parseResponse and then bodyOrThrow or mapResponse. The rest inspect the Response
 * themselves and throw HttpException when it fails. In the push registration, subscription and
 * count calls a 404 is not fatal, and URL formats for config, suggestions and agents are built in
 * the companion object and filled with the beacon id on each call.
 */
package unnamed

import com.melvinia.beacon.internal.core.model.ArticleApi
import com.melvinia.beacon.internal.core.model.ArticleDetailsApi
import com.melvinia.beacon.internal.core.model.ArticleSearchResponseApi
import com.melvinia.beacon.internal.core.model.BeaconArticlesSuggestionConverter
import com.melvinia.beacon.internal.core.model.BeaconAuthType
import com.melvinia.beacon.internal.core.model.BeaconConfigApi
import com.melvinia.beacon.internal.core.model.CustomFieldValue
import com.melvinia.beacon.internal.core.model.RegisterPushTokenRequestBodyApi
import com.melvinia.beacon.internal.core.model.SubscribePushRequestBodyApi
import com.melvinia.beacon.internal.data.remote.BeaconUiApiService
import com.melvinia.beacon.internal.domain.model.ArticleFeedbackBodyApi
import com.melvinia.beacon.internal.domain.model.BeaconAgent
import com.melvinia.beacon.internal.domain.model.BeaconConversationsApi
import com.melvinia.beacon.internal.domain.model.ConversationApi
import com.melvinia.beacon.internal.domain.model.ConversationBody
import com.melvinia.beacon.internal.domain.model.ConversationReplyBody
import com.melvinia.beacon.internal.domain.model.ConversationThreadsApi
import com.melvinia.beacon.internal.domain.model.CustomField
import com.melvinia.beacon.internal.domain.model.CustomerBody
import com.melvinia.beacon.internal.domain.model.CustomerStatus
import com.melvinia.beacon.internal.domain.model.TimelineEvent
import com.melvinia.beacon.model.BeaconUser
import java.io.FileNotFoundException
import retrofit2.HttpException
import retrofit2.Response
import okhttp3.ResponseBody

/**
 * Keeps no mutable state of its own: ids, email, signature and auth type are read from the
 * datastore at call time, so changing them there affects the very next request.
 */
internal class RemoteApiClient(
    private val datastore: BeaconDatastore,
    private val uiApiService: BeaconUiApiService,
    private val cookiePersister: CookiePersister,
    private val attachmentHelper: AttachmentHelper,
    private val articlesSuggestionConverter:
        BeaconArticlesSuggestionConverter
) : BeaconApiClient {

    /**
     * rawUrlFormat is the base URL followed by "%s", so with beacon id "abc" the config request
     * goes to the base URL with "abc" appended.
     */
    override suspend fun getBeaconConfig(): BeaconConfigApi = uiApiService
        .beacon(rawUrlFormat.format(datastore.beaconId))

    /**
     * Every item is mapped through the converter into an ArticleApi, and an empty items list gives
     * an empty result.
     */
    override suspend fun getSuggestions(): List<ArticleApi> =
        uiApiService
            .suggestions(suggestionsUrlFormat
                .format(datastore.beaconId)
            )
            .parseResponse()
            .bodyOrThrow()
            .items
            .map { articlesSuggestionConverter.map(it) }

    /**
     * Unlike getSuggestions, the parsed response goes to mapResponse together with the cookie
     * persister instead of bodyOrThrow.
     */
    override suspend fun searchForArticles(
        query: String,
        page: Int
    ): ArticleSearchResponseApi =
        uiApiService
            .search(datastore.beaconId, query, page)
            .parseResponse()
            .mapResponse(cookiePersister)

    override suspend fun articleFeedback(
        articleId: String,
        body: ArticleFeedbackBodyApi
    ) {
        val response = uiApiService.articleFeedback(
            datastore.beaconId,
            articleId,
            datastore.deviceId,
            body
        )
        // The body is ignored, and any unsuccessful code, including 404, becomes an HttpException.
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
    }

    override suspend fun getArticleById(beaconArticleId: String):
        ArticleDetailsApi =
        uiApiService
            .article(datastore.beaconId, beaconArticleId, datastore.deviceId)
            .parseResponse()
            .mapResponse(cookiePersister)

    override suspend fun createConversation(
        formFieldValues: FormFieldValues,
        customFields: List<CustomFieldValue>,
        timelineEvents: List<TimelineEvent>,
        tags: Map<String, String>
    ): String {
        val requestBody = ConversationBody(
            formFieldValues.subject,
            formFieldValues.fields,
            formFieldValues.email,
            customFields,
            formFieldValues.chat,
            TimelineEvent.convertTimelineEventListForApi(timelineEvents),
            tags
        )

        val response = uiApiService
            .createConversation(buildAuthHeader(), datastore.beaconId, requestBody)
        // A successful response that lacks the Resource-ID header also falls through to the throw
        // below, so callers get either a non-null id or an exception.
        if (response.isSuccessful) {
            val conversationId =
                response.headers().get(HEADER_CONVERSATION_RESOURCE_ID)
            if (conversationId != null) {
                return conversationId
            }
        }

        throw HttpException(response)
    }

    @Throws(FileNotFoundException::class)
    override suspend fun uploadAttachment(attachment: Attachment): String {
        val response = uiApiService.uploadAttachment(
            buildAuthHeader(),
            datastore.beaconId,
            attachmentHelper.createPart(
                attachment.toUri(), attachment.fileName, "file"
            )
        )

        // The header is read before the success check, but both conditions must hold, so a success
        // without a Resource-Id header still throws.
        val location = response.headers().get(HEADER_RESOURCE_ID)
        if (response.isSuccessful && location != null) {
            return location
        }

        throw HttpException(response)
    }

    override suspend fun getAnonymousChatToken(): String =
        uiApiService
            .anonymousChatToken(datastore.beaconId, datastore.deviceId)
            .token

    /**
     * Sends neither an auth header nor the beacon id; the resource id alone selects the file.
     */
    override suspend fun downloadAttachment(resourceId: String): ResponseBody =
        uiApiService.downloadAttachment(resourceId)

    override suspend fun getConversation(conversationId: String):
        ConversationApi =
        uiApiService
            .conversation(buildAuthHeader(), datastore.beaconId, conversationId)

    override suspend fun getChatToken(conversationId: String): String =
        uiApiService
            .chatToken(
                buildAuthHeader(), datastore.beaconId,
                conversationId, datastore.deviceId
            )
            .token

    override suspend fun identifyCustomer(user: BeaconUser): CustomerStatus {
        val customerBody = CustomerBody(
            user.name,
            user.company,
            user.jobTitle,
            user.avatar,
            user.attributes
        )
        return uiApiService
            .identifyCustomer(buildAuthHeader(), datastore.beaconId, customerBody)
            .status
    }

    /**
     * Returns true on success and false on 404 (through checkNotFound), and throws HttpException
     * for any other failing code.
     */
    override suspend fun registerPushToken(token: String): Boolean {
        val response = uiApiService.registerPushToken(
            buildAuthHeader(),
            datastore.beaconId,
            datastore.pushClientId,
            datastore.deviceId,
            RegisterPushTokenRequestBodyApi(
                token
            )
        )
        return response.isSuccessful || checkNotFound(response)
    }

    override suspend fun getAgents(): List<BeaconAgent> = uiApiService
        .agents(agentsUrlFormat.format(datastore.beaconId))
        .items

    override suspend fun sendReply(
        conversationId: String,
        text: String,
        attachments: List<String>
    ) {
        val response = uiApiService.sendReply(
            buildAuthHeader(),
            datastore.beaconId, conversationId,
            ConversationReplyBody(text, attachments)
        )
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
    }

    override suspend fun getConversations(page: Int): BeaconConversationsApi =
        uiApiService
            .conversations(buildAuthHeader(), datastore.beaconId, page)

    /**
     * The response is examined here rather than through parseResponse so that "none yet" can map
     * to zero.
     */
    override suspend fun getConversationsCount(): Int {
        val response = uiApiService
            .conversationsCount(buildAuthHeader(), datastore.beaconId)
        // Worked cases: 200 with body count 3 gives 3, 200 with an empty body gives 0, 404 gives
        // 0, and 500 throws HttpException.
        return when {
            response.isSuccessful ->
                response.body()?.count ?: 0
            response.code() == HTTP_NOT_FOUND -> 0
            else -> throw HttpException(response)
        }
    }

    override suspend fun getCustomFields(): List<CustomField> =
        uiApiService
            .customFields(datastore.beaconId)
            .items

    override suspend fun getConversationThreads(
        conversationId: String,
        page: Int
    ): ConversationThreadsApi =
        uiApiService
            .conversationThreads(
                buildAuthHeader(), datastore.beaconId, conversationId, page
            )

    override suspend fun downloadThreadAttachment(
        conversationId: String,
        attachmentId: String
    ): ResponseBody =
        uiApiService
            .downloadThreadAttachment(
                buildAuthHeader(),
                datastore.beaconId,
                conversationId,
                attachmentId
            )

    /**
     * The Response is kept whole so that a 404 can be told apart from other failures.
     */
    override suspend fun subscribeToConversation(conversationId: String): Boolean {
        val request = uiApiService.subscribeToConversation(
            buildAuthHeader(),
            datastore.beaconId,
            conversationId,
            SubscribePushRequestBodyApi(
                datastore.deviceId
            )
        )
        // Follows the same rule as registerPushToken: false on 404, throw on any other failure,
        // and the request body carries only the device id.
        return request.isSuccessful || checkNotFound(request)
    }

    override suspend fun markConversationThreadAsRead(
        conversationId: String,
        attachmentId: String
    ){
        val response = uiApiService
                .markConversationThreadAsRead(
                    buildAuthHeader(), datastore.beaconId, conversationId, attachmentId
                        )
        // Any failing code throws, with no 404 exception here, unlike the subscription and push
        // calls.
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
    }

    // Signs with the stored signature unless auth is basic or no signature is stored; else uses the device id
    private fun buildAuthHeader(): String {
        val email = datastore.email
        // Declared as var because the else branch replaces it with the device id, so one append
        // sequence serves both header forms.
        var signature = datastore.signature
        val label =
            if (datastore.authType != BeaconAuthType.basic &&
                signature.isNotEmpty()
            ) {
                SIGNATURE_LABEL
            } else {
                signature = datastore.deviceId
                DEVICE_ID_LABEL
            }
        return buildString {
            append(AUTHORIZATION_PREFIX)
            append(email)
            append(label)
            append(signature)
        }
    }

    /**
     * Called only after isSuccessful was false, so it sorts the remaining outcomes: 404 becomes
     * false and anything else becomes an exception.
     */
    private fun checkNotFound(response: Response<ResponseBody>): Boolean {
        return if (response.code() == HTTP_NOT_FOUND) {
            false
        } else {
            throw HttpException(response)
        }
    }

    companion object {
        private const val AUTHORIZATION_PREFIX = "Beacon Email="
        private const val SIGNATURE_LABEL = ",Signature="
        private const val DEVICE_ID_LABEL = ",DeviceId="
        private const val HEADER_RESOURCE_ID = "Resource-Id"
        private const val HEADER_CONVERSATION_RESOURCE_ID = "Resource-ID"
        /**
         * Compared against Response.code(), which is the raw HTTP status.
         */
        private const val HTTP_NOT_FOUND = 404

        /**
         * These vals are computed once, when the companion object is initialized, so the base URL
         * is captured at that moment. A later change to BeaconApiSettings.baseUrl does not reach
         * these formats. Each format keeps a single "%s" that String.format fills with the beacon
         * id.
         */
        private val suggestionsUrlFormat =
            resolveUrl { "%s/docs/suggestions" }
        private val agentsUrlFormat =
            resolveUrl { "%s/agents" }
        /**
         * Internal rather than private, so other code in the module can build the same config URL.
         */
        internal val rawUrlFormat =
            resolveUrl { "%s" }

        // Prepends the API base URL to a path format
        private fun resolveUrl(path: () -> String): String =
            com.melvinia.beacon.internal.di.BeaconApiSettings.baseUrl + path()
    }

}
