/*
 * Keeps the live chat's events, attachments, link previews, users and chat envelopes in process
 * memory, and exposes them through small DAO classes that all wrap one shared ChatDb. Every DAO
 * method goes through ChatDb.read or ChatDb.write, and both lock on the ChatDb instance, so calls
 * from different threads never interleave. Each write republishes the whole event list to the one
 * LiveData that observeChatEventsWithAuthor returns, even a write that changes nothing. That list
 * is sorted by creation time and joined with authors, attachments and media. Rows refer to each
 * other only by id, and nothing checks that an attachment's event or an event's author exists.
 */
package com.melvinia.beacon.internal.data.local.db

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melvinia.beacon.internal.data.remote.chat.AuthorType
import com.melvinia.beacon.internal.data.remote.chat.ChatAttachmentStatus
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType
import com.melvinia.beacon.internal.data.remote.chat.UserApi
import java.time.OffsetDateTime

/**
 * A chat event as the device keeps it; [typingIdReplaced] is set when a message took the place of
 * a typing indicator.
 */
data class ChatEventDB(
    val id: String,
    val body: String?,
    val createdAt: OffsetDateTime,
    val status: ChatEventStatus,
    val type: ChatEventType,
    val authorId: Long?,
    val typingIdReplaced: String? = null,
    val lastModified: Long = System.nanoTime()
) {
    fun isUpdatingATypingEvent(): Boolean = typingIdReplaced != null
}

data class AttachmentDB(
    val id: String,
    val eventId: String,
    val name: String?,
    val url: String?,
    val size: Long?,
    val mime: String?,
    val thumbnailUrl: String?,
    val localUri: Uri?,
    val status: ChatAttachmentStatus
)

data class UnfurledMediaDB(
    val eventId: String,
    val url: String,
    val type: String?,
    val title: String?,
    val description: String?,
    val thumbnailUrl: String?,
    val mime: String?,
    val html: String?
) {
    /**
     * This is the row's key in ChatDb.unfurledMedia. For event "e1" and url "u" the key is "e1-u",
     * so a second preview of the same url in the same event replaces the first, while the same url
     * in another event gets its own row.
     */
    fun id(): String = "$eventId-$url"
}

data class UserDB(
    val id: Long,
    val type: AuthorType,
    val displayName: String?,
    val initials: String?,
    val photo: String?
)

/**
 * A chat with its customer, its assigned agent and the realtime channels it is told on.
 */
data class ChatEnvelopeDB(
    val id: String,
    val customerId: Long,
    val agentId: Long?,
    val createdAt: OffsetDateTime,
    val updatedAt: OffsetDateTime?,
    val pusherChannel: String,
    val pusherEvent: String,
    val endedAt: OffsetDateTime? = null
) {
    val isEnded: Boolean
        get() = endedAt != null
    /**
     * This returns pusherChannel, and pusherPresence below returns pusherEvent, so the envelope
     * keeps the private and presence channel names under those two fields.
     */
    val pusherPrivate: String
        get() = pusherChannel
    val pusherPresence: String
        get() = pusherEvent
}

/**
 * The users a chat has before the help desk names them: the customer not yet known to it (local
 * id 0) and the help bot (id 1).
 */
object DefaultUsers {
    /**
     * Stored users with this id stand for the customer before the server gives one, and full()
     * falls back to PLACEHOLDER_CUSTOMER_DB, which carries this id, when an event's author is not
     * stored.
     */
    const val LOCAL_CUSTOMER_ID = 0L
    val PLACEHOLDER_CUSTOMER_DB = UserDB(LOCAL_CUSTOMER_ID, AuthorType.customer, null, null, null)
    val PLACEHOLDER_CUSTOMER_API = UserApi(null, AuthorType.customer, null, null, null)
    /**
     * Its id, 1, is the value that countSendOrReceivedMessagesNotFromHelpbot compares each event's
     * authorId against.
     */
    val SYSTEM_AUTHOR_API = UserApi(1L, AuthorType.system, null, null, null)
}

/**
 * The chat's tables, kept in memory for the process (the SDK's Room database is not generated in
 * this build). Every write publishes the events anew to [ChatEventDao.observeChatEventsWithAuthor].
 */
class ChatDb {
    /**
     * A LinkedHashMap keeps insertion order: a replaced key keeps its old position, while a key
     * that is removed and added again moves to the end. Published lists do not depend on this
     * order, because write sorts them by createdAt.
     */
    internal val events = LinkedHashMap<String, ChatEventDB>()
    internal val attachments = LinkedHashMap<String, AttachmentDB>()
    internal val unfurledMedia = LinkedHashMap<String, UnfurledMediaDB>()
    internal val users = HashMap<Long, UserDB>()
    internal val chats = HashMap<String, ChatEnvelopeDB>()
    /**
     * Only write sets this, through postValue, so writes may run on any thread. Observers get the
     * value later on the main thread, and if several posts happen before delivery, LiveData
     * delivers only the latest.
     */
    internal val observed = MutableLiveData<List<ChatEventDao.EventFull>>()

    internal fun <T> read(block: ChatDb.() -> T): T = synchronized(this) { block() }

    /**
     * The published list is built inside the lock from the state block left, so it matches that
     * state. It is posted even when block returned early or changed nothing, such as an update for
     * an unknown id.
     */
    internal fun <T> write(block: ChatDb.() -> T): T = synchronized(this) {
        block().also { observed.postValue(events.values.sortedBy { it.createdAt }.map { full(it) }) }
    }

    /**
     * The event with its author (the local customer when it has none stored), attachments and
     * unfurled media.
     */
    internal fun full(event: ChatEventDB) = ChatEventDao.EventFull(
        event,
        users[event.authorId] ?: DefaultUsers.PLACEHOLDER_CUSTOMER_DB,
        attachments.values.filter { it.eventId == event.id },
        unfurledMedia.values.filter { it.eventId == event.id }
    )
}

class ChatEventDao(private val db: ChatDb) {

    data class EventFull(
        val event: ChatEventDB,
        val author: UserDB,
        val attachments: List<AttachmentDB> = emptyList(),
        val unfurledMedia: List<UnfurledMediaDB> = emptyList()
    )

    fun observeChatEventsWithAuthor(): LiveData<List<EventFull>> = db.observed

    /**
     * Counts events of type message with status SENT or RECEIVED whose authorId is not 1. An event
     * with a null authorId is counted, since null differs from 1.
     */
    fun countSendOrReceivedMessagesNotFromHelpbot(): Int = db.read {
        events.values.count {
            it.type == ChatEventType.message && it.authorId != DefaultUsers.SYSTEM_AUTHOR_API.id &&
                (it.status == ChatEventStatus.SENT || it.status == ChatEventStatus.RECEIVED)
        }
    }

    /**
     * Overwrites any event with the same id, and that event keeps its position in the map.
     */
    fun upsert(event: ChatEventDB) = db.write { events[event.id] = event }

    /**
     * The row [isTypingId] becomes the message: it takes the message's id and keeps its place.
     */
    fun updateIsTypingEvent(
        id: String,
        body: String?,
        createdAt: OffsetDateTime,
        type: ChatEventType,
        status: ChatEventStatus,
        isTypingId: String
    ) = db.write {
        // When no row has isTypingId, nothing changes, though observers still get a new list.
        // Otherwise the new row keeps the typing row's authorId and lastModified, and any row
        // already stored under id is overwritten.
        val typing = events.remove(isTypingId) ?: return@write
        events[id] = typing.copy(id = id, body = body, createdAt = createdAt, type = type, status = status, typingIdReplaced = isTypingId)
    }

    /**
     * An unknown eventId changes nothing. The same holds for updateStatus and updateLastModified.
     */
    fun updateAuthor(eventId: String, authorId: Long) = db.write {
        events[eventId]?.let { events[eventId] = it.copy(authorId = authorId) }
    }

    fun updateStatus(eventId: String, status: ChatEventStatus) = db.write {
        events[eventId]?.let { events[eventId] = it.copy(status = status) }
    }

    /**
     * Stamps the row with a fresh System.nanoTime value, so its EventFull no longer equals the one
     * published before, even when nothing else changed.
     */
    fun updateLastModified(eventId: String) = db.write {
        events[eventId]?.let { events[eventId] = it.copy(lastModified = System.nanoTime()) }
    }

    /**
     * Also drops the attachments and link previews tied to that event, while users and chat
     * envelopes stay.
     */
    fun deleteEvent(eventId: String) = db.write {
        events.remove(eventId)
        attachments.values.removeAll { it.eventId == eventId }
        unfurledMedia.values.removeAll { it.eventId == eventId }
    }

    /**
     * Users and chat envelopes survive this; only event-related tables are cleared.
     */
    fun deleteAllRows() = db.write {
        events.clear()
        attachments.clear()
        unfurledMedia.clear()
    }

    /**
     * The result is only ever 0 or 1, since event ids are map keys.
     */
    fun countWithId(eventId: String): Int = db.read { if (events.containsKey(eventId)) 1 else 0 }

    fun loadChatEventsByStatus(status: ChatEventStatus): List<ChatEventDB> =
        db.read { events.values.filter { it.status == status }.sortedBy { it.createdAt } }

    /**
     * getValue throws NoSuchElementException when no event has eventId.
     */
    fun getEventWithAuthor(eventId: String): EventFull = db.read { full(events.getValue(eventId)) }
}

class AttachmentDao(private val db: ChatDb) {
    /**
     * Overwrites an attachment with the same id. The event it names need not exist, and the
     * attachment only appears in published lists while that event does.
     */
    fun insertAttachment(attachment: AttachmentDB) = db.write { attachments[attachment.id] = attachment }

    fun delete(attachmentId: String) = db.write { attachments.remove(attachmentId) }

    fun updateLocalUri(attachmentId: String, localUri: Uri?) = db.write {
        attachments[attachmentId]?.let { attachments[attachmentId] = it.copy(localUri = localUri) }
    }

    /**
     * Unlike the overload above, this one also sets the download status and requires a non-null
     * Uri.
     */
    fun updateLocalUri(id: String, localUri: Uri, status: ChatAttachmentStatus) = db.write {
        attachments[id]?.let { attachments[id] = it.copy(localUri = localUri, status = status) }
    }

    fun updateStatus(attachmentId: String, status: ChatAttachmentStatus) = db.write {
        attachments[attachmentId]?.let { attachments[attachmentId] = it.copy(status = status) }
    }
}

class UnfurledMediaDao(private val db: ChatDb) {
    /**
     * The map key comes from id(), so an upsert with the same event and url replaces the earlier
     * preview.
     */
    fun upsert(media: UnfurledMediaDB) = db.write { unfurledMedia[media.id()] = media }
}

class ChatEnvelopeDAO(private val db: ChatDb) {
    fun loadChatDB(chatId: String): ChatEnvelopeDB? = db.read { chats[chatId] }

    /**
     * Chat writes also republish the event list, even though the events themselves are unchanged.
     */
    fun insert(chat: ChatEnvelopeDB) = db.write { chats[chat.id] = chat }

    fun updateAgent(agentId: Long, chatId: String) = db.write {
        chats[chatId]?.let { chats[chatId] = it.copy(agentId = agentId) }
    }
}

class UserDao(private val db: ChatDb) {
    /**
     * full() looks authors up at publish time, so upserting a user changes the author shown on
     * every one of that user's events in the next published list.
     */
    fun upsert(user: UserDB) = db.write { users[user.id] = user }

    fun getUser(id: Long): UserDB? = db.read { users[id] }
}
