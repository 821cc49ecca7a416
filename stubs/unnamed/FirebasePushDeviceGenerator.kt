// Stand-in for Stream's Firebase push device generator (a push service that can't be had here):
// it reports Firebase as unavailable and never yields a device.
package unnamed

import android.content.Context
import io.getstream.chat.android.client.models.Device

class FirebasePushDeviceGenerator : DevicePushHandler {
    override fun reset() = Unit

    override fun observeDevice(callback: (Device) -> Unit) = Unit

    override fun isAvailable(context: Context) = false
}
