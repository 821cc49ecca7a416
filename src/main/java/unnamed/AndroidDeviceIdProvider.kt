/*
 * Reads the platform's ANDROID_ID through a content resolver fetched on first use; any exception
 * is logged and an empty string is returned instead.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

class AndroidDeviceIdProvider(context: Context) : IdProvider {
    private val resolver by lazy { context.contentResolver }

    @SuppressLint("HardwareIds")
    override fun getId(): String {
        return try {
            Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            ErrorLogger.log(e)
            ""
        }
    }
}
