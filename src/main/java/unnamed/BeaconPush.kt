package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.melvinia.beacon.a
import com.melvinia.beacon.internal.domain.model.BeaconNotification
import com.melvinia.beacon.internal.presentation.push.receiver.ConversationNotificationReplyReceiver
import com.melvinia.beacon.internal.presentation.ui.chat.ChatActivity
import com.melvinia.beacon.ui.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** The log the push handlers write to. */
typealias AppLog = Timber

/** Takes a push's data; true when it was handled. */
interface PushHandler {
    fun handle(data: Map<String, String>): Boolean
}

/**
 * A help-desk push: an agent's reply in the chat, the customer's inactivity, the end of the chat,
 * or a kind the SDK doesn't handle.
 */
sealed class PushPayload {
    data class ChatReply(val chatId: String, val eventId: String, val title: String, val body: String) : PushPayload()
    data class Inactivity(val chatId: String) : PushPayload()
    data class ChatEnded(val chatId: String) : PushPayload()
    object Unsupported : PushPayload()
}

/**
 * Reads a help-desk push: "type" names the realtime event it stands for, "chatId" and "eventId"
 * the chat and its event, "title" and "body" what the notification shows.
 */
class NotificationFactory {
    fun parse(data: Map<String, String>): PushPayload {
        val chatId = data["chatId"].orEmpty()
        return when (data["type"]) {
            "message-added" -> PushPayload.ChatReply(chatId, data.getValue("eventId"), data["title"].orEmpty(), data["body"].orEmpty())
            "customer-inactive" -> PushPayload.Inactivity(chatId)
            "chat-ended" -> PushPayload.ChatEnded(chatId)
            else -> PushPayload.Unsupported
        }
    }
}

/**
 * The customer went quiet in the tracked chat: the help bot asks again, as for the realtime event.
 */
class InactivityPushHandler(private val helpBot: HelpBotMessenger, private val chatDatastore: ChatDatastore) {
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    operator fun invoke(payload: PushPayload.Inactivity) {
        if (chatDatastore.isChatTracked(payload.chatId)) scope.launch { helpBot.sendRetryPrompt() }
    }
}

/**
 * The tracked chat ended on the help desk: by its agent, or unanswered when none was assigned.
 */
class ChatEndedPushHandler(private val chatState: ChatState, private val chatDatastore: ChatDatastore) {
    operator fun invoke(payload: PushPayload.ChatEnded) {
        if (!chatDatastore.isChatTracked(payload.chatId)) return
        chatState.endChat(if (chatState.isAssigned()) ChatState.EndReason.AGENT_END_CHAT else ChatState.EndReason.STALE_UNASSIGNED)
    }
}

/**
 * Shows an agent's chat reply as a notification that opens the chat, with a reply field; it has
 * the id that [ClearChatNotificationUseCase] removes.
 */
class ChatNotificationDisplayer(private val context: Context, private val strings: ChatStatusProvider) {
    fun showNotification(reply: PushPayload.ChatReply) = notify(reply.title, reply.body)

    /**
     * Shows the customer's [message], sent from the notification's reply field, in the notification.
     */
    fun display(notificationId: Int, message: String) = notify(strings.ownerLabelText(), message, notificationId)

    private fun notify(title: String, body: String, id: Int = ClearChatNotificationUseCase.CHAT_NOTIFICATION_ID) {
        val manager = NotificationManagerCompat.from(context)
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL, NotificationManagerCompat.IMPORTANCE_HIGH).setName(strings.notificationChannelName()).build()
        )
        val open = PendingIntent.getActivity(
            context, 0, Intent(context, ChatActivity::class.java), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val replyIntent = Intent(context, ConversationNotificationReplyReceiver::class.java).setAction(ACTION_CHAT_REPLY)
            .putExtra("android.intent.extra.NOTIFICATION_ID", id)
        val notification = NotificationCompat.Builder(context, CHANNEL).setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title).setContentText(body).setContentIntent(open).setAutoCancel(true)
            .addAction(NotificationKeys.replyAction(context, id, replyIntent)).build()
        if (manager.areNotificationsEnabled()) {
            @Suppress("MissingPermission")
            manager.notify(id, notification)
        }
    }

    companion object {
        const val CHANNEL = "hs_beacon_chat"
        const val ACTION_CHAT_REPLY = "com.melvinia.beacon.ui.ACTION_CHAT_REPLY"
    }
}

/**
 * The help-desk SDK's push entry for the app: it tells the help desk's pushes apart and hands them
 * to the SDK's push handler.
 */
class Embrace {
    /**
     * Handles a help-desk push; false for any other push or one the SDK doesn't handle.
     */
    fun handleNotification(context: Context, data: Map<String, String?>): Boolean =
        BeaconNotification.isBeacon(data) && a.koin().get<PushNotificationHandler>().handle(data.mapValues { it.value.orEmpty() })

    companion object {
        @JvmStatic
        fun isBeaconNotification(data: Map<String, String>): Boolean = BeaconNotification.isBeacon(data)
    }
}
