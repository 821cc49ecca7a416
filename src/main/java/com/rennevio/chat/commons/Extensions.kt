/*
 * Small helpers: one runs a block and prints and swallows any Exception, the other shows a dialog
 * on the UI thread only while its activity is alive.
 */
package com.rennevio.chat.commons

import android.app.Activity
import android.app.Dialog

internal fun tryIgnoring(block: () -> Unit) {
    try {
        block.invoke()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

internal fun Dialog.safeShow(activity: Activity) {
    activity.runOnUiThread {
        // Checked inside the posted runnable, so the activity state is read when the show actually
        // runs, not when it is requested.
        if (!activity.isFinishing && !activity.isDestroyed) {
            show()
        }
    }
}
