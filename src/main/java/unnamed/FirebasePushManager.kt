package unnamed

import com.google.firebase.messaging.RemoteMessage
import io.getstream.chat.android.client.models.Device
import io.getstream.chat.android.client.models.PushProvider

object FirebasePushManager {

    /**
     * Default for registerDevice when no provider name is passed; may stay null.
     */
    var providerName: String? = null

    /**
     * Register Firebase device.
     */
    @JvmStatic
    @Throws(IllegalStateException::class)
    fun registerDevice(
        token: String,
        providerName: String? = FirebasePushManager.providerName
    ) {
        ChatClient.setDevice(Device(token, PushProvider.FIREBASE, providerName))
    }

    /**
     * Handle incoming [RemoteMessage] checks if it is a stream chat message, parse and process it.
     *
     * Return [true] if it was processed otherwise [false]
     */
    @JvmStatic
    @Throws(IllegalStateException::class)
    fun handleRemoteMessage(
        remoteMessage: RemoteMessage,
    ): Boolean {

        // Returning false lets the caller handle messages that are not Stream chat messages
        // itself.
        if (!PushMessageParser.isStreamMessage(remoteMessage))
            return false

        val payload = PushMessageParser.parse(remoteMessage)
        ChatClient.handlePushMessage(payload)

        return true
    }
}
