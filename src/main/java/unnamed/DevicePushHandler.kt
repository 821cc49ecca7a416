package unnamed

import android.content.Context
import io.getstream.chat.android.client.models.Device

/**
 * An interface that is responsible for handling push notifications.
 */
interface DevicePushHandler {
    /**
     * Resets the device.
     */
    fun reset()

    /**
     * Allows subscribers to observe the device that is added, or removed.
     *
     * @param callback The callback notified of device changes.
     */
    fun observeDevice(callback: (Device) -> Unit)

    /**
     * Returns if the push notifications provider is available.
     *
     * @param context the context used to check for availability.
     * @return True if the push notifications provider is available.
     */
    fun isAvailable(context: Context): Boolean
}
