package unnamed

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

object AlertDialogs {

    /**
     * An information dialog with one button that only closes it. Built, not shown.
     */
    fun create(activity: Context, title: String, message: String, @StringRes positiveButton: Int): AlertDialog =
        AlertDialog.Builder(activity, R.style.DialogTheme)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButton) { dialog, _ -> dialog.dismiss() }
            .create()
}
