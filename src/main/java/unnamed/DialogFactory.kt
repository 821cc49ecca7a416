package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog

object DialogFactory {

    /**
     * A message dialog with one button that closes it; however it closes, [onClose] runs. Built,
     * not shown.
     */
    fun create(context: Context, title: String = "", message: String, onClose: () -> Unit = {}): AlertDialog =
        AlertDialog.Builder(context, R.style.DialogTheme)
            .setTitle(title.ifEmpty { null })
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onClose() }
            .create()
}
