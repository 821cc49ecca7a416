// Stand-in for the Stream Chat client's push parser (the client is not served): a chat push is
// one whose data names a channel and a message.
package unnamed

import com.google.firebase.messaging.RemoteMessage
import io.getstream.chat.android.client.models.PushMessage

object PushMessageParser {
    fun isStreamMessage(remoteMessage: RemoteMessage) =
        remoteMessage.data.containsKey("channel_id") && remoteMessage.data.containsKey("message_id")

    fun parse(remoteMessage: RemoteMessage) = PushMessage(
        channelId = remoteMessage.data["channel_id"].orEmpty(),
        messageId = remoteMessage.data["message_id"].orEmpty(),
        channelType = remoteMessage.data["channel_type"] ?: "messaging",
    )
}
