/*
 * Shows or hides a local-only help bot typing event in the chat event repository. Every call works
 * on the same fixed event id.
 */
package unnamed

import com.melvinia.beacon.internal.data.local.db.DefaultUsers
import com.melvinia.beacon.internal.data.remote.chat.ChatEventApi
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType

class HelpBotTypingUseCase(
    private val chatEventRepository: ChatEventRepository
) {
    private fun createTypingEvent(): ChatEventApi {
        // The fixed id lets isSavedLocally and deleteEvent find this event again later.
        return ChatEventApi(
            id = HELP_BOT_IS_TYPING_EVENT_ID,
            type = ChatEventType.isTypingMessage,
            body = "",
            author = DefaultUsers.SYSTEM_AUTHOR_API
        )
    }

    suspend fun showTypingLocally() {
        val typingEvent = createTypingEvent()
        chatEventRepository.saveEvent(typingEvent, ChatEventStatus.LOCAL_ONLY)
    }

    /**
     * False always deletes the event. True saves it if absent, but deletes it if it is already
     * saved, so two true calls in a row leave it hidden.
     */
    suspend fun setTyping(isTyping: Boolean) {
        if (!isTyping) {
            hideTypingLocally()
        } else if (!chatEventRepository.isSavedLocally(HELP_BOT_IS_TYPING_EVENT_ID)) {
            showTypingLocally()
        } else {
            hideTypingLocally()
        }
    }

    private suspend fun hideTypingLocally() {
        chatEventRepository.deleteEvent(HELP_BOT_IS_TYPING_EVENT_ID)
    }

    private companion object {
        const val HELP_BOT_IS_TYPING_EVENT_ID = "HELP_BOT_IS_TYPING_EVENT_ID"
    }
}
