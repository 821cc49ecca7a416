package unnamed

import android.app.Activity

/**
 * Leaves [activity] for a destination: starts the destination's screen and finishes this one.
 * Safe to call from any thread.
 */
class Navigator(private val activity: Activity) {

    fun navigateTo(destination: Destination) = activity.runOnUiThread {
        activity.startActivity(destination.toIntent(activity))
        activity.finish()
    }
}
