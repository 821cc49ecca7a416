/*
 * Ignores all three arguments and returns the app's launch intent for every push, channel type and
 * channel id.
 */
package unnamed

import android.content.Context
import android.content.Intent

class LaunchIntentFactory(
    private val context: Context
) : (String, String, String) -> Intent {
    override fun invoke(push: String, channelType: String, channelId: String): Intent {
        return NotificationConfigFactory.getLaunchIntent(context)
    }
}
