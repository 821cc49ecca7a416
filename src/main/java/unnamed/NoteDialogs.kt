/*
 * Builds the alert dialog used to edit a note on a product. It records a screen view through the
 * analytics manager, inflates the note layout prefilled with the current note, and wires the save
 * and cancel buttons. Saving reads the input, wraps it with the product in a ProductNote, hands
 * that to onChange and hides the keyboard. A previous-note button, shown only when previousNote is
 * not empty, copies that text back into the input. The analytics manager is resolved from Koin
 * lazily, on first use.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.syvolix.client.domain.model.Product
import org.koin.core.component.KoinComponent

object NoteDialogs : KoinComponent {

    fun buildNoteDialog(
        context: Context,
        product: Product,
        note: String,
        previousNote: String,
        isInCart: Boolean,
        onChange: (ProductNote) -> Unit
    ): AlertDialog {

        // Tracking happens while the dialog is built rather than when it is shown, so a dialog
        // that is built but never shown is still tracked.
        contextHolder.trackScreen(ScreenRoute.ItemNoteModal(product))

        val binding = inflateView(context, note, previousNote, isInCart)

        return AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
            .setView(binding.root)
            .setTitle(R.string.note_dialog_title)
            .setPositiveButton(R.string.note_dialog_title) {
                    dialogInterface, which -> onSaveNote(binding, onChange, product, dialogInterface, which)
            }
            .setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .create()
    }

    private fun onSaveNote(
        binding: NoteDialogBinding,
        onChange: (ProductNote) -> Unit,
        product: Product,
        dialogInterface: DialogInterface?,
        i: Int
    ) {
        // onChange runs on every save; the text read here is not checked before it is wrapped.
        val inputNote = binding.inputNote.getTextOrEmpty()
        val productNote = ProductNote(product, inputNote)
        onChange.invoke(productNote)
        binding.inputNote.hideKeyboard()
    }

    private fun inflateView(
        context: Context,
        note: String,
        previousNote: String,
        isInCart: Boolean
    )
            : NoteDialogBinding {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = NoteDialogBinding.inflate(inflater)
        binding.bindNote(note)
        binding.bindInfoText(isInCart)
        binding.bindPreviousNoteButton(previousNote)
        return binding
    }

    private fun NoteDialogBinding.bindInfoText(isInCart: Boolean) {
        // Both cases currently show the same text
        infoText.text = if (isInCart) {
            root.getString(R.string.note_dialog_info)
        } else {
            root.getString(R.string.note_dialog_info)
        }
    }

    private fun NoteDialogBinding.bindNote(note: String) {
        inputNote.setText(note)
        // The cursor goes after the last character, so a 5-character note puts the selection at
        // index 5.
        inputNote.setSelection(note.length)
    }

    private fun NoteDialogBinding.bindPreviousNoteButton(previousNote: String) {
        // An empty previousNote hides the button, since there is nothing to restore.
        previousNoteButton.setVisible(previousNote.isNotEmpty())
        previousNoteButton.setOnClickListener {
            onRestorePreviousNote(this, previousNote, it)
        }
    }

    private fun onRestorePreviousNote(
        binding: NoteDialogBinding,
        previousNote: String,
        view: View
    ) {
        binding.inputNote.setText(previousNote)
        // The cursor is moved to the end of the restored text, the same as in bindNote.
        binding.inputNote.setSelection(previousNote.length)
    }

    /**
     * Lazy, so the analytics manager is fetched from Koin on the first buildNoteDialog call, not
     * when the object is created.
     */
    private val contextLazy = lazy { this.getKoin().get<AnalyticsManager<Context>>() }

    /**
     * Reading contextHolder triggers the Koin lookup the first time only.
     */
    private val contextHolder by contextLazy

    data class ProductNote(
        val product: Product,
        val note: String
    )
}
