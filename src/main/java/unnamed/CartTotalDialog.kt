/*
 * Builds an AlertDialog that shows the cart's formatted bill total inside a string resource
 * template, with one acknowledge button that closes it.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.syvolix.client.domain.model.Cart

object CartTotalDialog {

    fun createCartDialog(context: Context, cart: Cart) =
        AlertDialog.Builder(context, R.style.AlertDialogStyle)
            .setMessage(
                String.format(
                    context.getStringResource(R.string.product_customizable_properties_confirmation_total),
                    cart.billTotal.formatted()
                )
            )
            .setPositiveButton(R.string.dialog_ack, ::dismissDialog)
            .create()

    /**
     * Its signature matches DialogInterface.OnClickListener, so it can be passed as a function
     * reference; which is ignored.
     */
    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
