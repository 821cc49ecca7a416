package unnamed

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

object ConfirmationDialog {

    /** A notice with [title] and [message], closed by its one button labelled [buttonResId]. Built, not shown. */
    fun create(context: Context, title: String, message: String, @StringRes buttonResId: Int): AlertDialog =
        AlertDialog.Builder(context, R.style.DialogTheme)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(buttonResId, null)
            .create()
}
