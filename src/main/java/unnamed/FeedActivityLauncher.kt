package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.appboy.enums.Channel
import com.appboy.ui.activities.AppboyFeedActivity

open class FeedActivityLauncher {

    private val extras: Bundle?
    private val channel: Channel

    /**
     * Creates enclosing model for the activity navigation action.
     *
     * @param extras  the [Bundle] of extras to pass to new activity, can be null
     */
    constructor(extras: Bundle?, channel: Channel) {
        this.extras = extras
        this.channel = channel
    }

    fun a(context: Context) {
        // Failures are logged, not rethrown, so a launch that fails never crashes the caller.
        try {
            val intent = Intent(context, AppboyFeedActivity::class.java)
            if (extras != null) {
                intent.putExtras(extras)
            }
            // No new-task flag is set, so a non-Activity context can make this throw. The catch
            // below handles that.
            context.startActivity(intent)
        } catch (e: Exception) {
            Timber.forest.e(e, "AppboyFeedActivity was not opened successfully.")
        }
    }
}
