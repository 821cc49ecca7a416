package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import com.syvolix.client.R

/** Asks before leaving the app: yes finishes the screen, no keeps it. */
object ExitDialog {
    fun create(activity: Activity): Dialog =
        AlertDialog.Builder(activity)
            .setMessage(R.string.exit_message)
            .setPositiveButton(R.string.yes) { _, _ -> activity.finish() }
            .setNegativeButton(R.string.no, null)
            .create()
}
