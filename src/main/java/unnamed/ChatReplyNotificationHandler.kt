/*
 * Handles broadcast intents from a chat notification's inline reply. After initializing with the
 * context, it checks the intent action, then reads the notification id and the reply text. It
 * launches a coroutine that passes the text to chatService with status TO_UPLOAD on ioContext,
 * then calls uploadService.display with the id and text back on uiContext. Coroutines run in
 * GlobalScope, combined with a handler that logs uncaught exceptions through Timber. canHandle
 * exposes the same action check that onReceive uses.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import org.koin.core.component.inject

internal class ChatReplyNotificationHandler(
    private val uiContext: CoroutineContext = DispatcherProvider.main(),
    private val ioContext: CoroutineContext = DispatcherProvider.io()
) : BeaconKoinComponent {

    private val chatService: SendChatMessageUseCase by inject()
    private val uploadService: ChatNotificationDisplayer by inject()

    /**
     * The CoroutineExceptionHandler companion is passed as the key, so this element fills the
     * exception-handler slot of every coroutine the scope launches.
     */
    private val exceptionHandler = ChatReplyExceptionHandler(CoroutineExceptionHandler)
    private val scope = GlobalScope + exceptionHandler

    fun onReceive(context: Context, intent: Intent) {
        // Runs for every intent, including ones that are not chat replies.
        ContextInitializer.initialize(context)
        if (matchesChatReplyAction(intent.action)) {
            handleChatReply(intent)
        }
    }

    private fun handleChatReply(intent: Intent) {
        // A missing notification id extra falls back to 0, and that value is still passed to
        // display.
        val id = intent.getIntExtra("android.intent.extra.NOTIFICATION_ID", 0)
        // Without reply text the method returns before launching anything, so nothing is sent or
        // displayed.
        val message = NotificationKeys.getReplyMessage(intent, "com.melvinia.beacon.ui.NOTIFICATION_KEY_REPLY")?.toString() ?: return

        scope.launch(uiContext) {
            // Display waits for this call to finish; if it throws, display is skipped and the
            // exception goes to the logging handler.
            withContext(ioContext) {
                chatService.invoke(message, ChatEventStatus.TO_UPLOAD)
            }
            uploadService.display(id, message)
        }
    }

    private fun matchesChatReplyAction(action: String?): Boolean {
        return "com.melvinia.beacon.ui.ACTION_CHAT_REPLY" == action
    }

    fun canHandle(action: String?): Boolean {
        return matchesChatReplyAction(action)
    }

    private class ChatReplyExceptionHandler(
        key: CoroutineExceptionHandler.Key
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e(
                exception,
                "ChatNotificationReplyHandler CoroutineExceptionHandler caught: " + exception
            )
        }
    }
}
