/*
 * Posts, updates, appends to and dismisses system notifications for conversation replies, with one
 * notification per conversation. Each conversation id string is parsed as an integer and used as
 * the notification id, so repeated replies in a conversation land on the same notification.
 * showOrUpdateNotification looks up an active notification with that id and updates it. It posts a
 * new one instead when none is active or when the update reports failure. Each built notification
 * gets a pending intent that opens ConversationActivity and a reply intent aimed at
 * ConversationNotificationReplyReceiver, and missing titles, agent names and the channel name come
 * from stringResolver.
 */
package unnamed

import android.app.Notification
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.core.app.Person

import com.melvinia.beacon.internal.domain.model.BeaconConversationReplyNotification
import com.melvinia.beacon.internal.presentation.push.receiver.ConversationNotificationReplyReceiver
import com.melvinia.beacon.internal.presentation.ui.conversation.ConversationActivity

/**
 * Handles posting and updating notifications for incoming Beacon conversation replies.
 */
internal class ConversationNotifier(
	private val context: Context,
	private val notificationHelper: ConversationNotificationHelper,
	private val stringResolver: EndChatViewModel,
	private val androidNotifications: AndroidNotifications
) {
	/**
	 * Notifies the user of a conversation reply message.
	 *
	 * @param messageNotification The message notification details.
	 */
	fun showOrUpdateNotification(messageNotification: BeaconConversationReplyNotification) {
		// A conversation id of "42" becomes notification id 42, and a non-numeric id throws before
		// anything is shown.
		val notificationId = messageNotification.conversationId.parseNotificationId()

		// When activeNotification returns null, the elvis operator routes to showNotification, and
		// otherwise the existing Notification is handed to updateNotification.
		androidNotifications.activeNotification(notificationId)?.let { androidNotification ->
			updateNotification(androidNotification, notificationId, messageNotification)
		} ?: showNotification(notificationId, messageNotification)
	}

	fun dismissNotification(conversationId: String) {
		val notificationId = conversationId.parseNotificationId()
		notificationHelper.dismiss(notificationId)
	}

	private fun showNotification(notificationId: Int, message: BeaconConversationReplyNotification) {
		val conversationId = message.conversationId
		val notificationBuilder = createNotificationBuilder(conversationId)
		val title = getNotificationTitle(message)
		val body = message.body
		val person = buildAgentPerson(message.agentName, message.agentPhotoUrl)
		val intent = createReplyIntent(notificationId, conversationId)

		notificationHelper.showNotification(
			notificationId,
			notificationBuilder,
			title,
			body,
			person,
			intent
		)
	}

	private fun updateNotification(
		androidNotification: Notification,
		notificationId: Int,
		notification: BeaconConversationReplyNotification
	) {
		val conversationId = notification.conversationId
		val notificationBuilder = createNotificationBuilder(conversationId)
		val title = getNotificationTitle(notification)
		val body = notification.body
		val person = buildAgentPerson(notification.agentName, notification.agentPhotoUrl)
		val intent = createReplyIntent(notificationId, conversationId)

		val success = notificationHelper.updateNotification(
			notificationId,
			androidNotification,
			notificationBuilder,
			title,
			body,
			person,
			intent
		)

		if (!success) {
			// The existing notification could not be updated, so post it again instead
			showNotification(notificationId, notification)
		}
	}

	/**
	 * Adds the user's own reply, attributed to the Person from selfPerson, to the active
	 * notification. If activeNotification returns null for this id, nothing is posted.
	 */
	fun updateWithMessage(notificationId: Int, conversationId: String, message: String) {
		androidNotifications.activeNotification(notificationId)?.let { androidNotification ->
			notificationHelper.appendMessage(
				notificationId = notificationId,
				androidNotification = androidNotification,
				notificationBuilder = createNotificationBuilder(conversationId),
				text = message,
				person = notificationHelper.selfPerson(),
				intent = createReplyIntent(notificationId, conversationId)
			)
		}
	}

	/**
	 * Each call builds a fresh builder whose tap action opens ConversationActivity for this
	 * conversation id.
	 */
	private fun createNotificationBuilder(conversationId: String?): NotificationCompat.Builder {
		val conversationPendingIntent = ConversationActivity.createPendingIntent(context, conversationId)

		return notificationHelper.createBuilder(conversationPendingIntent, stringResolver.notificationChannelName())
	}

	private fun buildAgentPerson(
		agentName: String?,
		agentPhotoUrl: String?
	): Person {
		// Only null or empty names fall back to agentNameFallback, and a whitespace-only name is
		// kept as is.
		val defaultAgentName =
			agentName.takeIf { !it.isNullOrEmpty() } ?: stringResolver.agentNameFallback()

		return notificationHelper.createPerson(context, defaultAgentName, agentPhotoUrl)
	}

	private fun getNotificationTitle(notification: BeaconConversationReplyNotification) =
		notification.title.takeIf { !it.isNullOrEmpty() }
			?: stringResolver.titleFallback()

	/**
	 * The reply broadcast carries both the conversation id and the notification id as extras,
	 * under the fixed action string.
	 */
	private fun createReplyIntent(notificationId: Int, conversationId: String?): Intent {
		return Intent(context, ConversationNotificationReplyReceiver::class.java).apply {
			action = "com.melvinia.beacon.ui.ACTION_REPLY"
			putExtra("com.melvinia.beacon.ui.EXTRA_CONVERSATION_ID", conversationId)
			putExtra("android.intent.extra.NOTIFICATION_ID", notificationId)
		}
	}

	/**
	 * Integer.parseInt throws NumberFormatException for non-digit text or values outside the Int
	 * range.
	 */
	internal fun String.parseNotificationId() = Integer.parseInt(this)
}
