/*
 * Builds, but does not show, a two-button confirmation dialog in which Yes runs the caller's
 * onAccept and No dismisses the dialog. The caller must call show() on the result.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.syvolix.client.R

object ConfirmDialogFactory {
    fun createDialog(activity: Activity, onAccept: () -> Unit): AlertDialog =
        AlertDialog.Builder(activity, R.style.DialogStyle)
            .setTitle(R.string.letting_you_go)
            .setMessage(R.string.change_venue_confirm)
            .setNegativeButton(R.string.no, ::onCancelClicked)
            .setPositiveButton(R.string.yes) { dialog, which -> onAcceptClicked(onAccept, dialog, which) }
            .create()

    /**
     * Only onAccept is used. The dialog and which arguments are ignored, and closing is left to
     * AlertDialog's default button behaviour.
     */
    private fun onAcceptClicked(onAccept: () -> Unit, dialog: DialogInterface, which: Int) {
        onAccept()
    }

    private fun onCancelClicked(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
