package unnamed

import com.melvinia.beacon.internal.domain.model.BeaconNotification
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Parses various push notifications and performs the associated action.
 *
 * @param notificationFactory A factory capable of parsing a push data.
 * @param ioContext The coroutine context the push jobs run in.
 * @param chatAgentReplyPushUseCase Called to handle Chat Agent reply notifications.
 * @param inactivityPushUseCase Called to handle Inactivity notifications.
 * @param chatEndedPushUseCase Called to handle Chat Ended notifications.
 */
internal class PushNotificationHandler(
    private val notificationFactory: NotificationFactory,
    private val chatAgentReplyPushUseCase: AgentReplyPushHandler,
    private val inactivityPushUseCase: InactivityPushHandler,
    private val chatEndedPushUseCase: ChatEndedPushHandler,
    ioContext: CoroutineContext = DispatcherProvider.io(),

    job: Job = SupervisorJob(),
) : PushHandler {

    /**
     * Logs exceptions thrown by coroutines launched in [scope].
     */
    val exceptionHandler = ExceptionLogger(CoroutineExceptionHandler.Key)

    /**
     * The scope to launch the push jobs.
     */
    private val scope = CoroutineScope(ioContext + job + exceptionHandler)

    /**
     * True when the payload was dispatched; false when it is unsupported or parsing or a
     * synchronous handler throws.
     */
    override fun handle(data: Map<String, String>): Boolean {
        return try {
            when (val payload = notificationFactory.parse(data)) {
                is PushPayload.ChatReply -> handleChatReply(payload)

                is PushPayload.Inactivity -> handleInactivity(payload)

                is PushPayload.ChatEnded -> handleChatEnded(payload)

                is PushPayload.Unsupported -> logUnsupported(data)
            }
        } catch (exception: Exception) {
            // The exception is logged by message only and not rethrown.
            AppLog.i("Cannot process push payload. ${exception.message}")
            false
        }
    }

    private fun handleChatEnded(payload: PushPayload.ChatEnded): Boolean {
        // Runs on the caller's thread, so its exceptions reach the catch in handle and give false.
        chatEndedPushUseCase(payload)
        return true
    }

    private fun handleInactivity(payload: PushPayload.Inactivity): Boolean {
        inactivityPushUseCase(payload)
        return true
    }

    private fun handleChatReply(payload: PushPayload.ChatReply): Boolean {
        // Returns true before the reply is handled; failures here go to exceptionHandler, and the
        // SupervisorJob keeps one failed job from cancelling others in scope.
        scope.launch {
            chatAgentReplyPushUseCase(payload)
        }
        return true
    }

    private fun logUnsupported(data: Map<String, String>): Boolean {
        AppLog.i("Cannot process push payload as it is unsupported at this time: $data")
        return false
    }

    /**
     * Checks the raw data only, without parsing it through notificationFactory.
     */
    fun isChatNotification(data: Map<String, String>): Boolean =
        BeaconNotification.isChat(data)
}
