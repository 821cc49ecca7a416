/*
 * Handles a reply typed into a conversation notification. handleIntent checks the action, reads
 * the notification id, conversation id and reply text from the intent, then sends the reply on the
 * I/O context and afterwards updates the notification on the UI context. Both dependencies are
 * injected lazily and resolved on first use.
 */
package unnamed

import android.content.Context
import android.content.Intent
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import unnamed.Timber

internal class ConversationReplyHandler(
    private val uiContext: CoroutineContext = DispatcherProvider.main(),
    private val ioContext: CoroutineContext = DispatcherProvider.io()
) : BeaconKoinComponent {

    private val serviceLazy = inject<ConversationService>()
    private val repositoryLazy = inject<ConversationNotifier>()

    private val service: ConversationService
        get() = serviceLazy.value

    private val repository: ConversationNotifier
        get() = repositoryLazy.value

    private val exceptionHandler = ReplyExceptionHandler()

    /**
     * Launched jobs belong to GlobalScope, so they outlive any caller; failures go only to the
     * logging handler.
     */
    val scope = GlobalScope + exceptionHandler

    fun handleIntent(context: Context, intent: Intent) {
        // Initialization runs before the action check, so it happens even for unrelated intents.
        ContextInitializer.initialize(context)

        if (matchesReplyAction(intent.action)) {
            handleConversationReply(intent)
        }
    }

    private fun handleConversationReply(intent: Intent) {
        // A missing notification id falls back to 0.
        val notificationId = intent.getIntExtra("android.intent.extra.NOTIFICATION_ID", 0)
        // Without a conversation id or reply text, nothing is sent and the notification is left as
        // it is.
        val conversationId = intent.getStringExtra("com.melvinia.beacon.ui.EXTRA_CONVERSATION_ID") ?: return

        val reply: CharSequence? = NotificationKeys.getReplyMessage(intent, "com.melvinia.beacon.ui.NOTIFICATION_KEY_REPLY")
        val replyText = reply?.toString() ?: return

        // The repository update runs only after sendReply returns; if sendReply throws, the update
        // is skipped and the exception is logged.
        scope.launch(uiContext) {
            withContext(ioContext) {
                service.sendReply(conversationId, replyText, emptyList())
            }

            repository.updateWithMessage(notificationId, conversationId, replyText)
        }
    }

    private fun matchesReplyAction(action: String?): Boolean {
        return "com.melvinia.beacon.ui.ACTION_REPLY" == action
    }

    fun isReplyAction(action: String?): Boolean {
        return matchesReplyAction(action)
    }

    /**
     * Logs uncaught coroutine failures from scope, so a failed send does not crash the app.
     */
    private class ReplyExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            Timber.e(
                throwable,
                "ConversationNotificationReplyHandler CoroutineExceptionHandler caught $throwable"
            )
        }
    }
}
