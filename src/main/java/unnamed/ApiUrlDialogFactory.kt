/*
 * Builds the dialog for viewing and changing the API base URL. The text field is pre-filled with
 * the stored URL, and the positive button hands the edited value to the caller's callback, which
 * decides whether and how to store it. Both directions lowercase the text with the default locale
 * and fall back to the built-in default URL when it is empty.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import java.util.Locale

internal object ApiUrlDialogFactory {
    fun createDialog(context: Context, preferences: AppSettings, onChange: (String) -> Unit): AlertDialog {
        val dialogEnvBinding = DialogEnvBinding.inflate((context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater))

        dialogEnvBinding.inputEnv.run {
            // The stored value is lowercased before display, so a mixed-case URL in settings shows
            // up lowercased. An empty value is shown as the default URL.
            val currentUrl = preferences.apiUrl.lowercase(Locale.getDefault()).ifEmpty { "https://api.shop.example" }

            setText(currentUrl)
            hint = "https://api.shop.example"
        }

        return AlertDialog.Builder(context, R.style.Dialog)
            .setView(dialogEnvBinding.root)
            .setCancelable(true)
            .setPositiveButton(R.string.api_url_save) { dialog, which ->
                saveApiUrl(dialogEnvBinding, onChange, dialog, which)
            }
            .create()
    }

    private fun saveApiUrl(dialogEnvBinding: DialogEnvBinding, onChange: (String) -> Unit, dialog: DialogInterface, which: Int) {
        // The text is trimmed before the empty check, so input made only of spaces also resolves
        // to the default URL. The dialog and button arguments are not used.
        onChange(
            dialogEnvBinding.inputEnv.getTextOrEmpty().trim().toString().lowercase(Locale.getDefault()).ifEmpty { "https://api.shop.example" }
        )
    }
}
