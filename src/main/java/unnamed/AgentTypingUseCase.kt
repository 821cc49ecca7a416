/*
 * Shows a short-lived agent-typing event in the chat. A typing signal maps the assigned agent to a
 * UserApi, saves a fixed-id typing event and restarts a countdown that deletes it. A stop signal
 * cancels the countdown and deletes the event at once. Both paths share the timer Job field. The
 * countdown runs in an internal scope that logs uncaught exceptions through Timber instead of
 * rethrowing them.
 */
package unnamed

import com.melvinia.beacon.internal.data.remote.chat.ChatEventApi
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType
import com.melvinia.beacon.internal.data.remote.chat.UserApi
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class AgentTypingUseCase(
    private val chatEventRepository: ChatEventRepository,
    private val chatRepository: ChatRepository,
    private val mapper: ChatMapper,
    ioContext: CoroutineContext = DispatcherProvider.io(),
    private var timer: Job = Job(),
) {

    private class ExceptionHandler(key: CoroutineContext.Key<CoroutineExceptionHandler>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e(exception, " AgentTypingUseCase CoroutineExceptionHandler Caught " + exception.message)
        }
    }

    private val exceptionHandler = ExceptionHandler(CoroutineExceptionHandler)
    private val scope = CoroutineScope(ioContext + exceptionHandler)

    companion object {
        // Countdown length in milliseconds; with typing signals at 0 ms and 1500 ms, the event is
        // deleted at 3700 ms.
        private const val TYPING_EVENT_UPDATE_INTERVAL = 2200L
        // The fixed id lets save, timeout and stop all address the same single typing event.
        private const val AGENT_IS_TYPING_EVENT_ID = "AGENT_IS_TYPING_EVENT_ID"
    }

    suspend fun setAgentTyping(isTyping: Boolean) {
        if (isTyping) {
            whenAgentIsTyping()
        } else {
            whenAgentStopsTyping()
        }
    }

    private suspend fun whenAgentIsTyping() {
        // With no assigned agent or a failed mapping, nothing is saved and any running countdown
        // keeps going.
        val assignedAgentDB = chatRepository.getAssignedAgent() ?: return
        val userApi = mapper.toUserApi(assignedAgentDB, autoGenerateLocalId = true) ?: return

        val chatEvent = buildTypingEvent(userApi)

        // Saves the event with LOCAL_ONLY status.
        chatEventRepository.saveEvent(chatEvent, ChatEventStatus.LOCAL_ONLY)
        runTypingTimeout()
    }

    private suspend fun whenAgentStopsTyping() {
        // Cancelling first keeps a pending countdown from deleting the event again after this
        // delete.
        timer.cancel()
        chatEventRepository.deleteEvent(AGENT_IS_TYPING_EVENT_ID)
    }

    private fun buildTypingEvent(user: UserApi) = ChatEventApi(
        id = AGENT_IS_TYPING_EVENT_ID,
        type = ChatEventType.isTypingMessage,
        body = "",
        author = user
    )

    private suspend fun runTypingTimeout() {
        // Cancelling the previous countdown means only the latest typing signal decides when the
        // event expires.
        timer.cancel()
        timer = scope.launch {
            delay(TYPING_EVENT_UPDATE_INTERVAL)
            chatEventRepository.deleteEvent(AGENT_IS_TYPING_EVENT_ID)
        }
    }
}
