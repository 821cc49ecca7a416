package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import com.syvolix.client.R

/** The privacy notice a user who has not accepted it sees on the main screen, with a way to read the policy. */
object NavigationDialogs {
    fun create(activity: Activity, router: HistoryNavigator): Dialog =
        AlertDialog.Builder(activity)
            .setMessage(R.string.gdpr_message)
            .setPositiveButton(R.string.ok, null)
            .setNeutralButton(R.string.about_option_privacy) { _, _ -> router.openPrivacyPolicy() }
            .create()
}
