/*
 * Keeps the local chat event store in step with the chat API. Incoming and locally created events
 * go through saveEvent, which passes the author to the user repository, upserts the mapped row and
 * then stores attachments and unfurled media unless the event is a typing event. Outgoing events
 * are saved first and uploaded only when their status is TO_UPLOAD or FAILED. uploadEvent sends
 * either the first attachment or the message body and records SENT or FAILED on the row. Reads are
 * thin wrappers over DAO queries.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import com.melvinia.beacon.internal.data.local.db.AttachmentDao
import com.melvinia.beacon.internal.data.local.db.ChatEventDB
import com.melvinia.beacon.internal.data.local.db.ChatEventDao
import com.melvinia.beacon.internal.data.local.db.UnfurledMediaDao
import com.melvinia.beacon.internal.data.remote.chat.ChatApiClient
import com.melvinia.beacon.internal.data.remote.chat.ChatApiThrowable
import com.melvinia.beacon.internal.data.remote.chat.ChatAttachmentApi
import com.melvinia.beacon.internal.data.remote.chat.ChatEventApi
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.data.remote.chat.UnfurledMediaApi

class ChatEventRepository(
    private val apiClient: ChatApiClient,
    private val datastore: ChatDatastore,
    private val eventDao: ChatEventDao,
    private val attachmentDao: AttachmentDao,
    private val unfurledMediaDao: UnfurledMediaDao,
    private val userRepository: ChatUserRepository,
    private val mapper: ChatEventMapper
) {

    /**
     * Non-Suspending ChatEvent functions
     */

    fun observeChatEvents(): LiveData<List<ChatEventDao.EventFull>> =
        eventDao.observeChatEventsWithAuthor().distinctUntilChanged()

    /**
     * Suspending ChatEvent functions
     */

    suspend fun countMessagesNotFromHelpbot(): Int {
        return eventDao.countSendOrReceivedMessagesNotFromHelpbot()
    }

    private suspend fun saveAttachmentsIfAnyExist(event: ChatEventApi) {
        val attachments = event.attachments
        // A null list and an empty list are treated alike: no attachment rows are written and the
        // last-modified time is left alone.
        if (!attachments.isNullOrEmpty()) {
            saveAttachments(attachments, event.id)
        }
    }

    suspend fun addNewEvent(event: ChatEventApi, status: ChatEventStatus) {
        saveEvent(event, status)

        // The row is written before uploading so that the SENT or FAILED status update in
        // uploadEvent has a row with this id to change.
        if (needsUpload(status)) {
            uploadEvent(event)
        }
    }

    suspend fun updateMessageIsTypingEvent(event: ChatEventApi, status: ChatEventStatus, isTypingId: String) {
        val eventDB = mapper.toChatEventDB(event, status)
        // The fields of the mapped event are written to the row matched with isTypingId; unlike
        // saveEvent, this path does not pass the author to the user repository or save unfurled
        // media.
        eventDao.updateIsTypingEvent(
            eventDB.id,
            eventDB.body,
            eventDB.createdAt,
            eventDB.type,
            eventDB.status,
            isTypingId
        )

        saveAttachmentsIfAnyExist(event)
    }

    suspend fun updateAuthor(eventId: String, authorId: Long) = eventDao.updateAuthor(eventId, authorId)

    suspend fun deleteEvent(eventId: String) {
        eventDao.deleteEvent(eventId)
    }

    private suspend fun uploadAttachment(eventId: String, attachment: ChatAttachmentApi) {
        val apiEvent = apiClient.addAttachment(
            chatId = datastore.getChatId(),
            attachment = attachment
        )

        // The local attachment and event rows are removed, and the event returned by the server is
        // saved as SENT in their place, so the row under the local id does not remain beside it.
        attachmentDao.delete(attachment.id)
        eventDao.deleteEvent(eventId)

        saveEvent(
            eventApi = apiEvent,
            status = ChatEventStatus.SENT
        )

        // Only the first attachment of the returned event gets the local URI; a null attachment
        // list skips this step.
        apiEvent.attachments?.first()?.let {
            attachmentDao.updateLocalUri(
                attachmentId = it.id,
                localUri = attachment.localUri
            )
        }
    }

    private suspend fun saveAttachments(attachments: List<ChatAttachmentApi>, eventId: String) {
        attachments
            .map { mapper.toAttachmentDB(eventId, it) }
            .forEach {
                attachmentDao.insertAttachment(it)
            }

        // This runs once, after every attachment row is inserted.
        updateLastModified(eventId)
    }

    /**
     * For example, TO_UPLOAD or FAILED gives true, while RECEIVED or SENT gives false.
     */
    private fun needsUpload(status: ChatEventStatus) =
        status == ChatEventStatus.TO_UPLOAD || status == ChatEventStatus.FAILED

    suspend fun deleteAllEvents() {
        eventDao.deleteAllRows()
    }

    private suspend fun saveUnfurledMediaIfAnyExist(event: ChatEventApi) {
        val unfurledMedia = event.unfurledMedia
        if (!unfurledMedia.isNullOrEmpty()) {
            BeaconLogger.debug("saving unfurledMedia contains ${unfurledMedia.size}")
            saveUnfurledMedia(unfurledMedia, event.id)
        }
    }

    suspend fun saveEvent(eventApi: ChatEventApi, status: ChatEventStatus) {
        eventApi.author?.let {
            // Runs before the row is mapped and written.
            userRepository.fetchUserId(it)
        }

        val eventDB = mapper.toChatEventDB(eventApi, status)
        eventDao.upsert(eventDB)

        // Typing events keep only the event row; their attachments and unfurled media are never
        // stored.
        if (eventApi.isTypingEvent) return

        saveAttachmentsIfAnyExist(eventApi)
        saveUnfurledMediaIfAnyExist(eventApi)
    }

    suspend fun fetchAndSaveEvent(eventId: String) {
        val event = apiClient.getChatEvent(eventId)
        // Events fetched by id are always stored with RECEIVED status.
        saveEvent(event, ChatEventStatus.RECEIVED)
    }

    private suspend fun saveUnfurledMedia(unfurledMediaList: List<UnfurledMediaApi>, eventId: String) {
        unfurledMediaList
            .map { mapper.toUnfurledMediaDB(eventId, it) }
            .forEach { unfurledMediaDao.upsert(it) }
        updateLastModified(eventId)
    }

    @Throws(ChatApiThrowable::class)
    suspend fun fetchAllChatEvents(): List<ChatEventApi> {
        return apiClient.getAllChatEvents()
    }

    suspend fun uploadEvent(event: ChatEventApi) {
        // The error is held so the finally block can mark the row FAILED before rethrowing it.
        // Because Throwable is caught, coroutine cancellation also takes this path.
        var uploadError: Throwable? = null

        try {
            val attachments = event.attachments

            if (!attachments.isNullOrEmpty()) {
                // Only the first attachment is uploaded and the body is not sent. The SENT status
                // comes from uploadAttachment saving the server's event.
                uploadAttachment(event.id, attachments.first())
            } else {
                apiClient.addMessage(
                    chatId = datastore.getChatId(),
                    clientTimeId = event.id,
                    message = event.body
                )
                eventDao.updateStatus(event.id, ChatEventStatus.SENT)
            }
        } catch (error: Throwable) {
            uploadError = error
        } finally {
            // A failed upload marks the event as FAILED before the error is passed on
            if (uploadError != null) {
                eventDao.updateStatus(event.id, ChatEventStatus.FAILED)
                throw uploadError
            }
        }
    }

    suspend fun isSavedLocally(eventId: String): Boolean {
        // Any count above zero means a row with this id exists.
        return eventDao.countWithId(eventId) > 0
    }

    suspend fun getWaitingChatCreationEvents(): List<ChatEventDB> {
        return eventDao.loadChatEventsByStatus(ChatEventStatus.WAITING_CHAT_CREATION)
    }

    suspend fun updateLastModified(eventId: String) {
        eventDao.updateLastModified(eventId)
    }

    suspend fun getSubjectEvent() = eventDao
        .loadChatEventsByStatus(ChatEventStatus.SUBJECT)
        .firstOrNull()

    suspend fun uploadEventById(eventId: String) {
        // The stored row and its author are mapped back to an API event, so retries use the
        // locally saved body and attachments. Errors propagate as they do in uploadEvent.
        val eventFull = eventDao.getEventWithAuthor(eventId)
        val eventApi = mapper.toChatEventApi(eventFull)
        uploadEvent(eventApi)
    }

    @Throws(ChatApiThrowable::class)
    suspend fun sendBeaconClosedEvent() {
        apiClient.sendBeaconClosedEvent()
    }
}
