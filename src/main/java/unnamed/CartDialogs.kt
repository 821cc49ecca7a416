/*
 * Builds an alert dialog that asks to replace the cart and names the cart's company, but does not
 * show it; OK runs the caller's callback and Cancel only dismisses.
 */
package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.syvolix.client.domain.model.Cart

object CartDialogs {

    fun createCartDialog(context: Context, cart: Cart, onAccept: () -> Unit): AlertDialog {
        // The replace_cart_dialog string is used as a format pattern, with the company name as its
        // only argument.
        return AlertDialog.Builder(
            context,
            R.style.ShoppingAppTheme_OverlayAlertDialog
        )
            .setMessage(
                String.format(
                    context.getStringResource(R.string.replace_cart_dialog),
                    cart.company.name
                )
            )
            .setPositiveButton(R.string.ok) { _, _ ->
                onAccept()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
    }
}
