/*
 * Builds a confirmation AlertDialog with a message, a cancel button and a delete button; the
 * caller's onAccept action runs only when the delete button is pressed.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

object ConfirmDialog {

    fun createDialog(
        context: Context,
        message: String,
        onAccept: () -> Unit
    ): AlertDialog {

        // The Builder takes the DialogTheme style, so every dialog made here shares that theme.
        // The cancel button only closes the dialog.
        return AlertDialog.Builder(context, R.style.DialogTheme)
            .setMessage(message)
            .setNegativeButton(R.string.cancel) { dialog, _ -> dismiss(dialog) }
            .setPositiveButton(R.string.delete) { dialog, _ -> onAcceptClick(onAccept, dialog) }
            .create()
    }

    private fun dismiss(dialog: DialogInterface) {
        dialog.dismiss()
    }

    private fun onAcceptClick(onAccept: () -> Unit, dialog: DialogInterface) {
        onAccept()
    }
}
