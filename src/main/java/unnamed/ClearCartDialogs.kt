package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog

object ClearCartDialogs {

    /**
     * Asks before the cart is dropped; only the positive button runs [onAccept]. Built, not shown.
     */
    fun createDialog(context: Context, onAccept: () -> Unit): AlertDialog =
        AlertDialog.Builder(context, R.style.DialogTheme)
            .setMessage(R.string.menu_title_empty_cart)
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.ok) { _, _ -> onAccept() }
            .create()
}
