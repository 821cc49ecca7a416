package unnamed

import android.app.Activity
import android.app.Dialog

/**
 * Shows [dialog] on [activity]'s UI thread, unless the activity is already finishing.
 */
fun showOnUiThread(dialog: Dialog, activity: Activity) = activity.runOnUiThread {
    if (!activity.isFinishing) dialog.show()
}
