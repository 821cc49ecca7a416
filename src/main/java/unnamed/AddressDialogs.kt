/*
 * Builds a non-cancelable alert dialog that shows the given postal code in its message and runs
 * the callback when the single positive button is pressed.
 */
package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog

internal object AddressDialogs {
    fun createPostalCodeDialog(
        context: Context,
        postalCode: String,
        onAccept: () -> Unit = {}
    ): AlertDialog {
        val builder = AlertDialog.Builder(
            context,
            R.style.ThemeOverlay_MaterialAlertDialog_Buy
        )
            .setTitle(R.string.dialog_entering_manually_title)
            .setMessage(context.getStringResource( R.string.dialog_entering_manually_message).format(postalCode))
            .setPositiveButton(R.string.ok_positive_button) { _, _ ->
                onAccept()
            }
            .setCancelable(false)

        return builder.create()
    }
}
