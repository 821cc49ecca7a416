/*
 * Turns a user's text into a chat message event and stores it through the event repository,
 * choosing a status based on whether a chat already exists.
 */
package unnamed

import com.melvinia.beacon.internal.data.remote.chat.ChatErrorHandler
import com.melvinia.beacon.internal.data.remote.chat.ChatEventApi
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType
import kotlin.coroutines.cancellation.CancellationException

class SendChatMessageUseCase(
    val chatIdGenerator: ChatIdGenerator,
    val chatDatastore: ChatDatastore,
    val chatEventRepository: ChatEventRepository,
    val chatRepository: ChatRepository,
    val chatErrorHandler: ChatErrorHandler
) {

    suspend operator fun invoke(
        message: String,
        status: ChatEventStatus = ChatEventStatus.TO_UPLOAD
    ) {
        // Blank or whitespace-only text is logged and dropped without touching any repository.
        if (message.isBlank()) {
            Timber.w("Message is empty. Chat event not sent!")
            return
        }

        // A new id per call, used as the event id.
        val chatId: String = chatIdGenerator.generate()
        // A TO_UPLOAD message with no stored chat id is held as WAITING_CHAT_CREATION; any other
        // status passes through unchanged.
        val eventStatus = if (needsChatCreation(status)) {
            ChatEventStatus.WAITING_CHAT_CREATION
        } else {
            status
        }

        // Fetched before building the event because the author field needs it; a throw here is not
        // caught below.
        val customer = chatRepository.getCustomerAsUserApi()
        val event: ChatEventApi = ChatEventApi(
            id = chatId,
            type = ChatEventType.message,
            body = message.trim(),
            author = customer
        )

        // A failure to store the event goes to chatErrorHandler and is not thrown directly to the
        // caller; coroutine cancellation is rethrown.
        try {
            chatEventRepository.addNewEvent(event, eventStatus)
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            chatErrorHandler.handleChatMissingOrIgnore(t)
        }
    }

    fun needsChatCreation(status: ChatEventStatus) =
        status == ChatEventStatus.TO_UPLOAD && chatDatastore.chatId.isEmpty()
}
