/*
 * Builds a dialog that warns about a cart minimum delivery amount. The title uses the first
 * allowed entry's amount and is set only when allowed has an element. The message names both the
 * allowed and the not-allowed companies. The positive button runs the caller's onAccept and the
 * negative button dismisses the dialog. The caller must show the returned dialog.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.syvolix.client.domain.model.CartMinDeliveryInfo

object MinDeliveryDialog {
    fun createDialog(
        context: Context,
        allowed: List<CartMinDeliveryInfo>,
        notAllowed: List<CartMinDeliveryInfo>,
        onAccept: () -> Unit
    ): AlertDialog {
        val dialogBuilder = AlertDialog.Builder(context, R.style.UUDialogTheme)
            .ifTrue(allowed.firstOrNull() != null) {
                setTitle(
                    String.format(
                        context.getStringResource(R.string.pt_warning_10),
                        allowed.firstOrNull()?.minDelivery?.toFormattedString()
                    )
                )
            }

        // The format string takes two arguments in this order: the allowed company names, then the
        // not-allowed names.
        val message = String.format(
            context.getStringResource(R.string.pt_dialog_minDelivery_message),
            allowed.map { it.cart.company }.joinCompanyNames(context),
            notAllowed.map { it.cart.company }.joinCompanyNames(context)
        )

        val dialogMessage = dialogBuilder
            .setMessage(message)
            .setPositiveButton(R.string.pt_continue) { dialog, which -> onAcceptClicked(onAccept, dialog, which) }
            .setNegativeButton(R.string.pt_no) { dialog, which -> onCancelClicked(dialog, which) }
            .create()

        return dialogMessage
    }

    /**
     * The dialog and which arguments only satisfy the click-listener signature, and only onAccept
     * is invoked.
     */
    private fun onAcceptClicked(onAccept: () -> Unit, dialog: DialogInterface, which: Int) {
        onAccept()
    }

    private fun onCancelClicked(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
