/*
 * Posts help-bot chat messages into the local chat event store. Each public send method takes its
 * text from the ChatStatusProvider and hands it to addEvent. addEvent wraps the text in a message
 * event authored by the bot's system user and writes it through the repository with LOCAL_ONLY
 * status.
 */
package unnamed

import com.melvinia.beacon.internal.data.remote.chat.AuthorType
import com.melvinia.beacon.internal.data.remote.chat.ChatEventApi
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType
import com.melvinia.beacon.internal.data.remote.chat.UserApi
import com.melvinia.beacon.internal.presentation.extensions.initials

class HelpBotMessenger(
    private val chatEventRepository: ChatEventRepository,
    private val stringResolver: ChatStatusProvider,
    private val chatIdGenerator: ChatIdGenerator
) {

    suspend fun sendIntro() {
        addEvent(stringResolver.introMessage())
    }

    suspend fun sendNoResults() {
        addEvent(stringResolver.noResultsMessage())
    }

    suspend fun sendUserReply(message: String) {
        addEvent(stringResolver.userReplyMessage(message))
    }

    suspend fun sendNextStep() {
        addEvent(stringResolver.nextStepMessage())
    }

    suspend fun sendRetryPrompt() {
        addEvent(stringResolver.retryPromptMessage())
    }

    suspend fun sendHandoff() {
        addEvent(stringResolver.handoffMessage())
    }

    suspend fun sendFallback() {
        addEvent(stringResolver.fallbackMessage())
    }

    // Replaces the bot's typing indicator if one is shown, otherwise saves a new local event
    private suspend fun addEvent(message: String) {
        // A new id is requested from chatIdGenerator on every call, so sending the same text twice
        // yields two distinct events.
        val chatEvent = ChatEventApi(
            chatIdGenerator.generate(),
            ChatEventType.message,
            message,
            author = createSystemUser()
        )

        // The typing-event id literal here and in isTypingEventPresent must stay identical,
        // because the check and the replacement refer to the same stored event.
        if (isTypingEventPresent()) {
            chatEventRepository.updateMessageIsTypingEvent(
                chatEvent,
                ChatEventStatus.LOCAL_ONLY,
                "HELP_BOT_IS_TYPING_EVENT_ID"
            )
        } else {
            // With no typing indicator stored, the message is appended as a plain local event
            // instead.
            chatEventRepository.saveEvent(
                chatEvent,
                ChatEventStatus.LOCAL_ONLY
            )
        }
    }

    private suspend fun isTypingEventPresent(): Boolean {
        return chatEventRepository.isSavedLocally("HELP_BOT_IS_TYPING_EVENT_ID")
    }

    /**
     * Builds the author attached to every bot event: a fixed id of 1L, the system author type, and
     * the bot name from stringResolver plus its initials.
     */
    fun createSystemUser(): UserApi {
        return UserApi(
            1L,
            AuthorType.system,
            stringResolver.botName(),
            stringResolver.botName().initials(),
            ""
        )
    }
}
