package com.melvinia.beacon.internal.data.remote.chat

import android.net.Uri
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Kind of a chat event; the names are the wire values.
 */
enum class ChatEventType { message, attachment, lineItem, isTypingMessage, unfurledMedia }

/**
 * Local life cycle of a chat event: TO_UPLOAD and FAILED still have to reach the server.
 */
enum class ChatEventStatus { TO_UPLOAD, WAITING_CHAT_CREATION, SENT, RECEIVED, FAILED, LOCAL_ONLY, SUBJECT }

/**
 * Who wrote a chat event; the names are the wire values.
 */
enum class AuthorType { customer, agent, system }

/**
 * Download state of an attachment kept on the device.
 */
enum class ChatAttachmentStatus { Finished, Downloading, Failed }

/**
 * A chat participant as the chat API sends it. The id is null for a local user not yet known to
 * the server.
 */
data class UserApi(
    val id: Long?,
    val type: AuthorType,
    val displayName: String?,
    val initials: String?,
    val photo: String?
) : Serializable

/**
 * Thumbnail addresses of an attachment.
 */
data class ThumbnailUrl(val large: String? = null)

data class ChatAttachmentApi(
    val id: String,
    val name: String,
    val url: String = "",
    val size: Long,
    val mime: String,
    val thumbnailUrl: ThumbnailUrl? = null,
    @Transient val localUri: Uri? = null,
    @Transient val attachmentStatus: ChatAttachmentStatus = ChatAttachmentStatus.Finished
)

/**
 * Preview of a link or image found in a message.
 */
data class UnfurledMediaApi(
    val url: String,
    val type: String? = null,
    val title: String? = null,
    val description: String? = null,
    val thumbnailUrl: String? = null,
    val mime: String? = null,
    val html: String? = null
)

/**
 * One event of a chat. The id doubles as the client time id, so a message sent from the device
 * keeps its id on the server.
 */
data class ChatEventApi(
    val id: String,
    val type: ChatEventType,
    val body: String = "",
    val author: UserApi? = null,
    val attachments: List<ChatAttachmentApi>? = null,
    val unfurledMedia: List<UnfurledMediaApi>? = null,
    val createdAt: String? = null
) {
    val isTypingEvent: Boolean
        get() = type == ChatEventType.isTypingMessage

    /**
     * Null when the event has no author.
     */
    fun isAgentEvent(): Boolean? = author?.let { it.type == AuthorType.agent }
}

/**
 * A chat as the chat API sends it; pusher holds the private and the presence channel names.
 */
data class ChatEnvelopeApi(
    val id: String,
    val customer: UserApi,
    val agent: UserApi? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val endedAt: String? = null,
    val pusher: List<String> = emptyList()
)

/**
 * Answer of the realtime auth endpoint for one channel; data is handed to Pusher as the auth token.
 */
data class RealtimeChannelApi(val status: Int, val data: RealtimeChannelDataApi)

data class RealtimeChannelDataApi(
    val auth: String,
    @Json(name = "channel_data") val channelData: String? = null
)

/**
 * A failed chat API call with its HTTP status.
 */
class ChatApiThrowable(val code: Int, message: String?) : Exception(message) {
    val isChatMissing: Boolean
        get() = code == 404 || code == 410
}
