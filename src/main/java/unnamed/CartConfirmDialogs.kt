package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog

object CartConfirmDialogs {

    /**
     * Asks before [productName] leaves the cart and reports the answer (true = remove). Built, not
     * shown.
     */
    fun create(context: Context, productName: String, onResult: (Boolean) -> Unit): AlertDialog? =
        ConfirmDialog.createDialog(context, productName) { onResult(true) }
}
