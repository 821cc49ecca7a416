/*
 * Callback contract through which chat client events reach the app: incoming messages, device and
 * channel registration, loss of connection and refresh requests. Push messages arrive together
 * with a PushNotificationReceivedListener that is handed to the implementer.
 */
package unnamed

import io.getstream.chat.android.client.models.Channel
import io.getstream.chat.android.client.models.Device
import io.getstream.chat.android.client.models.Message
import io.getstream.chat.android.client.models.PushMessage

internal interface ChatClientListener {
    fun onNewMessage(
        channel: Channel,
        message: Message
    )

    fun onNewMessageEvent(
        newMessageEvent: NewMessageEvent
    )
    fun onDeviceAdded(device: Device)
    fun onChannelAdded(channelType: String, channelId: String)

    fun onDisconnect()

    fun onPushMessageReceived(message: PushMessage, pushNotificationReceivedListener: PushNotificationReceivedListener)

    fun onRefresh()

}
