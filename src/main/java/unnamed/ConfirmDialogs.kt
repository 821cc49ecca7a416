package unnamed

import com.syvolix.client.domain.model.Cart
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

object ConfirmDialogs {

    /**
     * onAccept runs only from the positive button. The dialog is built but not shown, so the
     * caller must call show().
     */
    fun createConfirmDialog(context: Context, onAccept: () -> Unit): AlertDialog {
        val dialog = AlertDialog.Builder(context, R.style.AlertDialogTheme)
            .setTitle(R.string.alert_confirm)
            .setMessage(R.string.alert_confirm_description)
            .setNegativeButton(R.string.alert_cancel, dismissDialog())
            .setPositiveButton(R.string.alert_confirmation, confirmAccept(onAccept))
            .create()

        return dialog
    }

    /**
     * Asks to confirm an action on [cart]; [listener] gets true from the positive button. Without a
     * context there is no dialog (null).
     */
    fun createConfirmDialog(context: Context?, cart: Cart, listener: (Boolean) -> Unit): AlertDialog? =
        context?.let { createConfirmDialog(it) { listener(true) } }

    /** [createConfirmDialog] under the name the order detail calls it (as ModifyOrderDialog). */
    fun create(context: Context?, cart: Cart, listener: (Boolean) -> Unit): AlertDialog? = createConfirmDialog(context, cart, listener)

    private fun dismissDialog(): (DialogInterface, Int) -> Unit =
        { di: DialogInterface, i: Int ->
            run { di.dismiss() }
        }

    /**
     * The dialog and button index are ignored; AlertDialog dismisses itself after a button click.
     */
    private fun confirmAccept(accepted: () -> Unit): (DialogInterface, Int) -> Unit =
        { _: DialogInterface, _: Int ->
            run { accepted.invoke() }
        }

}
