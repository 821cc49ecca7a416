/*
 * Handles an agent-reply push: pushes whose chat is not chatDatastore.activeChatId are logged and
 * dropped. For the active chat, the event is first made present in the local ChatEventRepository,
 * fetching it only when it is not already saved. A notification is then shown unless the chat
 * screen is in the foreground. Persisting runs before display and catches its own failures, so a
 * failed fetch still lets the notification through.
 */
package unnamed

import android.annotation.SuppressLint
import com.melvinia.beacon.internal.presentation.ui.chat.ChatActivityForegroundStatusMonitor

internal class AgentReplyPushHandler(
    private val chatNotificationDisplayer: ChatNotificationDisplayer,
    private val eventRepository: ChatEventRepository,
    private val chatActivityForegroundStatusMonitor: ChatActivityForegroundStatusMonitor,
    private val chatDatastore: ChatDatastore
) {

    suspend operator fun invoke(agentReplyPushData: PushPayload.ChatReply) {
        if (!isActiveChat(agentReplyPushData.chatId)) {
            ht5.a.a("Ignoring AgentReply push message has it's not for the active chat")
        } else {
            val eventId = agentReplyPushData.eventId
            persistEvent(eventId)

            displayPush(agentReplyPushData)
        }
    }

    private suspend fun persistEvent(eventId: String) {
        // Any Throwable from the check or the fetch is logged here rather than rethrown, so invoke
        // still goes on to displayPush.
        try {
            val isSavedLocally = eventRepository.isSavedLocally(eventId)

            if (!isSavedLocally) {
                eventRepository.fetchAndSaveEvent(eventId)
            }
        } catch (e: Throwable) {
            ht5.a.e(e, "Could not add new event $eventId from push to DB")
        }
    }

    @SuppressLint("BinaryOperationInTimber")
    private fun displayPush(agentReplyPushDate: PushPayload.ChatReply) {
        // While the chat is in the foreground, no notification is shown and only the event id is logged.
        if (chatActivityForegroundStatusMonitor.isInForeground) {
            ht5.a.a("Ignoring push message with eventId: ${agentReplyPushDate.eventId} as chat is in foreground")
        } else {
            chatNotificationDisplayer.showNotification(agentReplyPushDate)
        }
    }

    private fun isActiveChat(eventId: String) = eventId == chatDatastore.activeChatId
}
