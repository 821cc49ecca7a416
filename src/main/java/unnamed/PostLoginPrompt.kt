package unnamed

import android.app.Activity
import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import com.syvolix.client.R

/**
 * Asks a user who logged in without having accepted the data collection terms to accept them;
 * accepting runs [onAccept], and the terms can be read from the prompt.
 */
object PostLoginPrompt {
    fun create(activity: Activity, router: HistoryNavigator?, onAccept: () -> Unit): Dialog =
        AlertDialog.Builder(activity)
            .setMessage(activity.getString(R.string.i_read_and_accept, activity.getString(R.string.terms_and_conditions),
                activity.getString(R.string.data_collection_desc)))
            .setPositiveButton(android.R.string.ok) { _, _ -> onAccept() }
            .setNeutralButton(R.string.terms_and_conditions) { _, _ -> router?.openTerms() }
            .setCancelable(false)
            .create()
}
