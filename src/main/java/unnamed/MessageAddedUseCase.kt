/*
 * Processes a chat event id by skipping ids already saved locally, fetching the event from the
 * chat API, and keeping only agent events. An agent event is stored as RECEIVED, either through
 * the typing-indicator entry kept under a fixed id or as a newly saved event.
 */
package unnamed

import com.melvinia.beacon.internal.data.remote.chat.ChatApiClient
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus

class MessageAddedUseCase(
    private val eventRepository: ChatEventRepository,
    private val chatApiClient: ChatApiClient
) {

    suspend operator fun invoke(eventId: String) {
        // The local check runs first, so an already-saved id returns without any API call.
        if (!isNewMessage(eventId)) {
            return
        }

        val chatEvent = chatApiClient.getChatEvent(eventId)

        // Returns only when the result is exactly false.
        if (chatEvent.isAgentEvent() == false) {
            return
        }

        // If an entry under the fixed typing id is saved, that id goes to the repository's update
        // together with the event.
        if (isAgentTyping()) {
            eventRepository.updateMessageIsTypingEvent(
                chatEvent,
                ChatEventStatus.RECEIVED,
                "AGENT_IS_TYPING_EVENT_ID"
            )
        } else {
            eventRepository.saveEvent(chatEvent, ChatEventStatus.RECEIVED)
        }
    }

    private suspend fun isNewMessage(eventId: String): Boolean =
        eventRepository.isSavedLocally(eventId).not()

    private suspend fun isAgentTyping(): Boolean =
        eventRepository.isSavedLocally("AGENT_IS_TYPING_EVENT_ID")
}
