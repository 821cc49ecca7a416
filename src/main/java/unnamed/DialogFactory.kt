package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.syvolix.client.domain.model.Cart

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

    /** For a magic cart, the message that the cart fills itself; other carts need none. */
    fun create(context: Context, cart: Cart): AlertDialog? =
        if (cart.isMagic) create(context, message = context.getString(R.string.cart_magic_info)) else null
}
