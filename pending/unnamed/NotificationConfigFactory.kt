/*
 * Builds a DefaultConfig from a context and two optional factories, and substitutes a default for
 * either one when it is null. The default intent factory returns the package's launch intent, and
 * the default channel factory builds a channel from string resources. The channel factory requires
 * API level O. create suppresses the NewApi lint check, so a caller on an older API that omits
 * channelFactory still constructs that factory.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi

object NotificationConfigFactory {

    /**
     * Creates a default [Config] object. Missing factories fall back to the
     * app's launch intent and a default notification channel.
     */
    @SuppressLint("NewApi")
    fun create(
        context: Context,
        intentFactory: ((push: String, channelType: String, channelId: String) -> Intent)? = null,
        channelFactory: (() -> NotificationChannel)? = null
    ): Config = DefaultConfig(
        context,
        intentFactory ?: createIntentFactory(context),
        channelFactory ?: createChannelFactory(context)
    )

    /**
     * Both !! assertions throw NullPointerException if the package manager is null or the package
     * has no launchable activity.
     */
    fun getLaunchIntent(context: Context): Intent {
        return context.packageManager!!.getLaunchIntentForPackage(context.packageName)!!
    }

    fun createIntentFactory(context: Context): (push: String, channelType: String, channelId: String) -> Intent =
        LaunchIntentFactory(context)

    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannelFactory(context: Context): () -> NotificationChannel =
        NotificationChannelFactory(context)
}
