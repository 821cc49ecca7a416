/*
 * Maps Stream chat messages and users into NotificationCompat messaging-style entries, turning
 * each sender into a Person keyed by user id.
 */
package unnamed

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import io.getstream.chat.android.client.R
import io.getstream.chat.android.client.models.Message
import io.getstream.chat.android.client.models.User
import java.util.Date

internal fun Message.senderPerson(context: Context): Person {
    return user.toPerson(context)
}

/**
 * Uses the server time, then the local creation time, then now, so a value always exists.
 */
internal val Message.timestamp: Long
    get() = (createdAt ?: createdLocallyAt ?: Date()).time

internal fun Message.toMessagingMessage(context: Context): NotificationCompat.MessagingStyle.Message {
    return NotificationCompat.MessagingStyle.Message(text, timestamp, senderPerson(context))
}

internal fun User.toPerson(context: Context): Person {
    return Person.Builder()
        .setKey(id)
        .setName(name.takeUnless(String::isBlank) ?: context.getString(R.string.stream_chat_notification_empty_username))
        .build()
}
