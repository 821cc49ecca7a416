package com.melvinia.beacon.internal.domain.model

import com.melvinia.beacon.internal.core.model.CustomFieldValue
import com.melvinia.beacon.internal.core.model.PagingApi
import java.io.Serializable

/**
 * A help-desk agent; image is the avatar address.
 */
data class BeaconAgent(
    val id: String = "",
    val name: String = "",
    val initials: String = "",
    val image: String? = null
) : Serializable

data class AgentsApi(val items: List<BeaconAgent> = emptyList())

data class TokenApi(val token: String = "")

data class ArticleFeedbackBodyApi(val helpful: Boolean)

/**
 * Result of identifying the customer on the help desk.
 */
enum class CustomerStatus {
    CREATED, UPDATED, UNCHANGED, NOT_FOUND;

    fun customerExists(): Boolean = this != NOT_FOUND
}

data class CustomerStatusApi(val status: CustomerStatus = CustomerStatus.UNCHANGED)

data class CustomerBody(
    val name: String?,
    val company: String?,
    val jobTitle: String?,
    val avatar: String?,
    val attributes: Map<String, String>
)

/**
 * Author of a conversation thread; type "self" marks the customer using the app.
 */
data class PreviousMessageCreatedBy(
    val type: String = "",
    val id: String? = null,
    val name: String? = null,
    val initials: String = "",
    val image: String? = null
) {
    val isSelf: Boolean
        get() = type == "self"

    @JvmName("isSelfAuthor")
    fun isSelf(): Boolean = isSelf
}

data class BeaconAttachment(
    val id: String = "",
    val filename: String = "",
    val mimeType: String? = null,
    val createdAt: String? = null
) : android.os.Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(filename)
        dest.writeString(mimeType)
        dest.writeString(createdAt)
    }

    companion object CREATOR : android.os.Parcelable.Creator<BeaconAttachment> {
        override fun createFromParcel(source: android.os.Parcel) =
            BeaconAttachment(source.readString().orEmpty(), source.readString().orEmpty(), source.readString(), source.readString())

        override fun newArray(size: Int) = arrayOfNulls<BeaconAttachment>(size)
    }
}

enum class ConversationType { MESSAGE, CHAT }

data class TranscriptAuthor(val id: String = "", val isSelf: Boolean = false)

data class TranscriptEvent(
    val author: TranscriptAuthor = TranscriptAuthor(),
    val body: String = "",
    val createdAt: String = "",
    val attachments: List<BeaconAttachment> = emptyList()
)

data class Transcript(val agents: List<BeaconAgent> = emptyList(), val events: List<TranscriptEvent> = emptyList())

/**
 * One message of a conversation, or a whole chat with its transcript.
 */
data class ConversationThread(
    val id: String = "",
    val type: ConversationType = ConversationType.MESSAGE,
    val body: String = "",
    val createdAt: String = "",
    val createdBy: PreviousMessageCreatedBy? = null,
    val customerViewed: Boolean = true,
    val attachments: List<BeaconAttachment> = emptyList(),
    val transcript: Transcript? = null
)

data class ConversationThreadPreviewApi(
    val id: String? = null,
    val preview: String = "",
    val createdAt: String = "",
    val createdBy: PreviousMessageCreatedBy? = null,
    val customerViewed: Boolean? = null
)

/**
 * A previous conversation in the list of previous messages.
 */
data class ConversationPreviewApi(
    val id: String = "",
    val subject: String? = null,
    val threadCount: Int = 0,
    val firstThread: ConversationThreadPreviewApi? = null,
    val lastThread: ConversationThreadPreviewApi? = null,
    val participants: List<BeaconAgent> = emptyList()
) {
    val agents: List<BeaconAgent>
        get() = participants
}

data class BeaconConversationsApi(val items: List<ConversationPreviewApi> = emptyList(), val paging: PagingApi = PagingApi())

data class BeaconConversationsCountApi(val count: Int = 0)

/**
 * A conversation with its newest threads; threadCount counts all of them.
 */
data class ConversationApi(
    val id: String = "",
    val subject: String? = null,
    val threadCount: Int = 0,
    val firstThread: ConversationThreadPreviewApi = ConversationThreadPreviewApi(),
    val threads: List<ConversationThread> = emptyList(),
    val linkedArticleIds: Map<String, String> = emptyMap()
)

data class ConversationThreadsApi(val items: List<ConversationThread> = emptyList(), val paging: PagingApi = PagingApi())

/**
 * One loaded page of a list.
 */
data class Page<T>(val items: List<T>, val hasMore: Boolean) {
    object Utils {
        fun hasMorePages(total: Int, loaded: Int): Boolean = loaded < total
    }
}

data class ThreadInfo(val id: String, val date: String)

data class ConversationBody(
    val subject: String,
    val text: String,
    val email: String,
    val customFields: List<CustomFieldValue>,
    val chat: Boolean,
    val timeline: List<TimelineEvent>,
    val tags: Map<String, String>
)

data class ConversationReplyBody(val text: String, val attachments: List<String>)

data class CustomFieldOption(val id: Int = 0, val label: String = "")

/**
 * A custom field of the contact form.
 */
data class CustomField(
    val id: Int = 0,
    val name: String = "",
    val type: String = "",
    val required: Boolean = false,
    val options: List<CustomFieldOption> = emptyList()
)

data class CustomFieldApi(val items: List<CustomField> = emptyList())

/**
 * The value a custom field holds while nothing was entered.
 */
val emptyCustomFieldValue = CustomFieldValue(-1, "")

/**
 * Something the customer did in the app before writing, sent with a new conversation.
 */
data class TimelineEvent(val type: String, val title: String, val timestamp: Long) {
    companion object {
        fun convertTimelineEventListForApi(events: List<TimelineEvent>): List<TimelineEvent> = events
    }
}

/**
 * An attachment that could not be read or is not allowed.
 */
class AttachmentUploadException(message: String?, cause: Throwable? = null) : Exception(message, cause)
