package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog

object RescheduleDialogs {

    /** Asks before an order's chosen timeslot is changed; [onConfirm] runs only on yes. Built, not shown. */
    fun create(context: Context, onConfirm: () -> Unit): AlertDialog =
        AlertDialog.Builder(context, R.style.DialogTheme)
            .setTitle(R.string.timeslot_reschedule_title)
            .setMessage(R.string.timeslot_reschedule_message)
            .setPositiveButton(R.string.ok) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.cancel, null)
            .create()
}
