/*
 * Declares every help-desk call as a suspend function, so callers run them from coroutines;
 * BeaconRepository wraps some of them and stores the config and agents it gets back in the
 * datastore. Most members have no body and each implementation supplies them; the few with bodies
 * are fallbacks an implementation may override.
 */
package unnamed

import com.melvinia.beacon.internal.core.model.ArticleApi
import com.melvinia.beacon.internal.core.model.ArticleDetailsApi
import com.melvinia.beacon.internal.core.model.ArticleSearchResponseApi
import com.melvinia.beacon.internal.core.model.BeaconConfigApi
import com.melvinia.beacon.internal.core.model.CustomFieldValue
import com.melvinia.beacon.internal.domain.model.ArticleFeedbackBodyApi
import com.melvinia.beacon.internal.domain.model.BeaconAgent
import com.melvinia.beacon.internal.domain.model.BeaconConversationsApi
import com.melvinia.beacon.internal.domain.model.ConversationApi
import com.melvinia.beacon.internal.domain.model.ConversationThreadsApi
import com.melvinia.beacon.internal.domain.model.CustomField
import com.melvinia.beacon.internal.domain.model.CustomerStatus
import com.melvinia.beacon.internal.domain.model.TimelineEvent
import com.melvinia.beacon.model.BeaconUser
import okhttp3.ResponseBody

/**
 * The help desk as the SDK talks to it: docs, conversations, customer and push.
 */
interface BeaconApiClient {
    suspend fun getBeaconConfig(): BeaconConfigApi
    suspend fun getSuggestions(): List<ArticleApi>
    suspend fun searchForArticles(query: String, page: Int): ArticleSearchResponseApi
    suspend fun articleFeedback(articleId: String, body: ArticleFeedbackBodyApi)
    suspend fun getArticleById(beaconArticleId: String): ArticleDetailsApi
    suspend fun createConversation(
        formFieldValues: FormFieldValues,
        customFields: List<CustomFieldValue>,
        timelineEvents: List<TimelineEvent>,
        tags: Map<String, String>
    ): String
    suspend fun uploadAttachment(attachment: Attachment): String
    suspend fun getAnonymousChatToken(): String
    suspend fun downloadAttachment(resourceId: String): ResponseBody
    suspend fun getConversation(conversationId: String): ConversationApi
    suspend fun getChatToken(conversationId: String): String
    suspend fun identifyCustomer(user: BeaconUser): CustomerStatus
    suspend fun registerPushToken(token: String): Boolean
    suspend fun getAgents(): List<BeaconAgent>
    suspend fun getConversations(page: Int): BeaconConversationsApi
    suspend fun getConversationsCount(): Int
    suspend fun getCustomFields(): List<CustomField>
    suspend fun getConversationThreads(conversationId: String, page: Int): ConversationThreadsApi
    /**
     * Unlike downloadAttachment's single resource id, this names the attachment within its
     * conversation; both return the raw ResponseBody, which the caller reads and closes.
     */
    suspend fun downloadThreadAttachment(conversationId: String, attachmentId: String): ResponseBody
    suspend fun subscribeToConversation(conversationId: String): Boolean
    /**
     * Unless an implementation overrides it, any reply throws UnsupportedOperationException with
     * the message sendReply, so callers must expect that failure.
     */
    suspend fun sendReply(conversationId: String, text: String, attachments: List<String>) {
        throw UnsupportedOperationException("sendReply")
    }
    /**
     * The default does nothing and returns normally, so an implementation need not support marking
     * a thread read.
     */
    suspend fun markConversationThreadAsRead(conversationId: String, attachmentId: String) {}

    /**
     * Passes url as the resource id to downloadAttachment, so both download through the same
     * implementation unless this one is overridden.
     */
    suspend fun downloadFile(url: String): ResponseBody = downloadAttachment(url)

    /**
     * The same call as identifyCustomer under another name; overriding identifyCustomer changes
     * both.
     */
    suspend fun fetchCustomerStatus(user: BeaconUser): CustomerStatus = identifyCustomer(user)
}

/**
 * What the contact form sends; fields is the message text.
 */
data class FormFieldValues(
    val firstName: String = "",
    val email: String = "",
    val subject: String = "",
    val fields: String = "",
    val customFields: Map<Int, CustomFieldValue> = emptyMap(),
    val chat: Boolean = false
)
