package unnamed

import android.content.Context
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog

internal object PostalCodeDialogs {
    /**
     * Asks for a new postal code; OK hands the text as typed to [onPostalCode], Cancel closes the
     * dialog with nothing sent.
     */
    fun create(context: Context, onPostalCode: (String) -> Unit): AlertDialog {
        val input = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            setHint(R.string.picker_postal_code_hint)
        }
        return AlertDialog.Builder(context, R.style.ThemeOverlay_MaterialAlertDialog_Buy)
            .setTitle(R.string.postal_code_title)
            .setView(input)
            .setPositiveButton(R.string.ok_positive_button) { _, _ -> onPostalCode(input.getTextOrEmpty()) }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }
}
