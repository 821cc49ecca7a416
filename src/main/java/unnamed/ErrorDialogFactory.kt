package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import com.syvolix.client.R

/**
 * The generic error dialog: "something went wrong", and for a logged-in user a button to report
 * the problem in the help centre.
 */
object ErrorDialogFactory {
    fun create(activity: Activity, settings: AppSettings, router: HistoryNavigator): Dialog =
        AlertDialog.Builder(activity)
            .setMessage(R.string.unknown_error)
            .setPositiveButton(android.R.string.ok, null)
            .apply {
                if (settings.isLoggedIn()) {
                    setNeutralButton(R.string.about_support) { _, _ -> router.openHelpCenter(NavigationDestination.UNKNOWN) }
                }
            }
            .create()
}
