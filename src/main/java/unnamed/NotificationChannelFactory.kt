/*
 * Builds a notification channel at default importance, reading its id and its user-visible name
 * from string resources.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import io.getstream.chat.android.client.R

class NotificationChannelFactory(
    private val context: Context
) : () -> NotificationChannel {
    override fun invoke(): NotificationChannel {
        // The id is read once and used as the first constructor argument. Each invoke returns a
        // new channel object with that same id.
        val channelId = context.getString(R.string.stream_chat_notification_channel_id)
        return NotificationChannel(
            channelId,
            context.getString(R.string.stream_chat_notification_channel_name),
            NotificationManager.IMPORTANCE_DEFAULT
        )
    }
}
