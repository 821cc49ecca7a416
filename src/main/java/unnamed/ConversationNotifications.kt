package unnamed

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.app.RemoteInput
import com.melvinia.beacon.a
import com.melvinia.beacon.ui.R

/** The help desk's conversations as the notification reply handler sends to them. */
typealias ConversationService = BeaconApiClient

/**
 * Makes sure the SDK's definitions are in the app's Koin before a handler started by the system
 * resolves from it.
 */
object ContextInitializer {
    fun initialize(context: Context) {
        a.koin()
    }
}

/** Where the text typed into a notification's reply field is found. */
object NotificationKeys {
    const val KEY_REPLY = "com.melvinia.beacon.ui.NOTIFICATION_KEY_REPLY"

    fun getReplyMessage(intent: Intent, key: String): CharSequence? = RemoteInput.getResultsFromIntent(intent)?.getCharSequence(key)

    /**
     * The notification action with a reply field whose text is broadcast with [replyIntent].
     */
    fun replyAction(context: Context, requestCode: Int, replyIntent: Intent): NotificationCompat.Action {
        val pending = PendingIntent.getBroadcast(
            context, requestCode, replyIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        val label = context.getString(R.string.hs_beacon_reply)
        return NotificationCompat.Action.Builder(R.drawable.ic_notification, label, pending)
            .addRemoteInput(RemoteInput.Builder(KEY_REPLY).setLabel(label).build()).build()
    }
}

/** The notifications the app has on screen now. */
class AndroidNotifications(private val context: Context) {
    fun activeNotification(id: Int): Notification? =
        context.getSystemService(NotificationManager::class.java).activeNotifications.firstOrNull { it.id == id }?.notification
}

/**
 * Posts the conversation reply notifications: a messaging style of the agent's and the
 * customer's messages with a reply field, on the help desk's channel.
 */
class ConversationNotificationHelper(private val context: Context, private val strings: ChatStatusProvider) {
    private val manager get() = NotificationManagerCompat.from(context)

    fun createBuilder(contentIntent: PendingIntent, channelName: String): NotificationCompat.Builder {
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL, NotificationManagerCompat.IMPORTANCE_HIGH).setName(channelName).build()
        )
        return NotificationCompat.Builder(context, CHANNEL).setSmallIcon(R.drawable.ic_notification)
            .setContentIntent(contentIntent).setAutoCancel(true)
    }

    fun createPerson(context: Context, name: String, photoUrl: String?): Person = Person.Builder().setName(name).setUri(photoUrl).build()

    fun selfPerson(): Person = Person.Builder().setName(strings.ownerLabelText()).build()

    fun showNotification(id: Int, builder: NotificationCompat.Builder, title: String, body: String, person: Person, replyIntent: Intent) =
        post(id, builder, NotificationCompat.MessagingStyle(selfPerson()), title, body, person, replyIntent)

    /**
     * Adds the message to the notification's conversation; false when the notification holds
     * none to add to.
     */
    fun updateNotification(
        id: Int, androidNotification: Notification, builder: NotificationCompat.Builder, title: String, body: String,
        person: Person, replyIntent: Intent
    ): Boolean {
        val style = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(androidNotification) ?: return false
        post(id, builder, style, title, body, person, replyIntent)
        return true
    }

    fun appendMessage(
        notificationId: Int, androidNotification: Notification, notificationBuilder: NotificationCompat.Builder, text: String,
        person: Person, intent: Intent
    ) {
        val style = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(androidNotification) ?: return
        post(notificationId, notificationBuilder, style, style.conversationTitle, text, person, intent)
    }

    fun dismiss(id: Int) = manager.cancel(id)

    private fun post(
        id: Int, builder: NotificationCompat.Builder, style: NotificationCompat.MessagingStyle, title: CharSequence?, body: String,
        person: Person, replyIntent: Intent
    ) {
        style.setConversationTitle(title).addMessage(body, System.currentTimeMillis(), person)
        val notification = builder.setStyle(style).addAction(NotificationKeys.replyAction(context, id, replyIntent)).build()
        if (manager.areNotificationsEnabled()) {
            @Suppress("MissingPermission")
            manager.notify(id, notification)
        }
    }

    companion object {
        const val CHANNEL = "hs_beacon_conversations"
    }
}
