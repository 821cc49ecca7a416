package unnamed

import android.app.Activity
import android.app.Dialog

internal fun Dialog.safeShow(activity: Activity?) = activity?.runOnUiThread {
  // Shows nothing for finishing or destroyed activities, or when already showing.
  if (!activity.isFinishing and !isShowing and !activity.isDestroyed) {
    show()
  }
}

/** [safeShow] as the screens call it. */
fun Dialog.showOnUiThread(activity: Activity?) = safeShow(activity)

/** [safeShow] under the name the order detail calls it: `dialog into activity`. */
infix fun Dialog.into(activity: Activity?) {
  safeShow(activity)
}
