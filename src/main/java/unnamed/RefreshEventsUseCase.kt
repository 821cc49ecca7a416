/*
 * Pulls every chat event from the server and stores the message events not written by the current
 * customer, each with status RECEIVED. Filtering starts only after both the fetch and the customer
 * lookup succeed, so a failure in either stores nothing.
 */
package unnamed

import com.melvinia.beacon.internal.data.remote.chat.ChatApiThrowable
import com.melvinia.beacon.internal.data.remote.chat.ChatErrorHandler
import com.melvinia.beacon.internal.data.remote.chat.ChatEventApi
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType

class RefreshEventsUseCase internal constructor(
    private val chatRepository: ChatRepository,
    private val eventRepository: ChatEventRepository,
    private val chatErrorHandler: ChatErrorHandler
) {
    suspend operator fun invoke() {
        try {
            val refreshedEvents = eventRepository.fetchAllChatEvents()
            val customer = chatRepository.getCustomer()

            val messagesNotFromCustomer = refreshedEvents.filter {
                isMessageNotFromCustomer(it, customer.id)
            }

            messagesNotFromCustomer.forEach {
                eventRepository.addNewEvent(it, ChatEventStatus.RECEIVED)
            }
        } catch (t: ChatApiThrowable) {
            // Chat API failures reach the caller; this catch must stay before the general one,
            // which hands every other error to chatErrorHandler and returns normally.
            throw t
        } catch (t: Throwable) {
            chatErrorHandler.handleError(t)
        }
    }

    /**
     * A message with no author counts as not from the customer, because a null id never equals
     * customerId.
     */
    private fun isMessageNotFromCustomer(
        chatEvent: ChatEventApi,
        customerId: Long
    ): Boolean {
        val isMessageEvent = chatEvent.type == ChatEventType.message
        val hasMatchingId = chatEvent.author?.id == customerId

        return isMessageEvent && !hasMatchingId
    }
}
