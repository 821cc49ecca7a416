/*
 * Loads the user by id. Then, for each event the repository reports as waiting on chat creation,
 * it sets that user as author, maps the event together with the user to its API form and uploads
 * it.
 */
package unnamed

import com.melvinia.beacon.internal.data.local.db.ChatEventDao
import com.melvinia.beacon.internal.data.local.db.UserDB

class UploadEventsPostChatCreationUseCase(
    private val chatEventRepository: ChatEventRepository,
    private val chatUserRepository: ChatUserRepository,
    private val mapper: ChatEventMapper
) {

    suspend operator fun invoke(userId: Long) {
        val userDb = chatUserRepository.getUser(userId)

        updateAndUploadWaitingChatCreationEvents(userDb)
    }

    private suspend fun updateAndUploadWaitingChatCreationEvents(
        userDb: UserDB
    ) {
        val eventsToBeUpdated = chatEventRepository.getWaitingChatCreationEvents()
        // Events are handled one at a time in list order; if an update or upload throws, the
        // remaining events are neither updated nor uploaded.
        eventsToBeUpdated.forEach {
            chatEventRepository.updateAuthor(it.id, userDb.id)
            uploadChatEvent(ChatEventDao.EventFull(it, userDb))
        }

        // The count is the number of events fetched, and it is logged only when every event went
        // through without throwing.
        ht5.a.a("Uploaded ${eventsToBeUpdated.size} events now that chat has been created")
    }

    private suspend inline fun uploadChatEvent(eventFull: ChatEventDao.EventFull) {
        val eventApi = mapper.toChatEventApi(eventFull)
        chatEventRepository.uploadEvent(eventApi)
    }
}
