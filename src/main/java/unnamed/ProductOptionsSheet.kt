/*
 * A bottom sheet of actions for one product in the cart. At creation it inflates the layout and
 * labels the note option as edit or add, depending on whether the product already has a note. Each
 * option forwards the product to a single listener method and then dismisses the sheet, so one tap
 * triggers only one action.
 */
package unnamed

import android.content.Context
import android.view.View
import com.syvolix.client.domain.model.ProductInCart
import com.syvolix.client.domain.model.hasNote
import com.google.android.material.bottomsheet.BottomSheetDialog

class ProductOptionsSheet(
    context: Context,
    private val productInCart: ProductInCart,
    private val callback: ProductInCartListener,
) : BottomSheetDialog(context) {

    init {
        val binding = ProductOptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // hasNote picks both the label and the icon, so the two always stay in step.
        val noteTitle = if (productInCart.hasNote()) R.string.edit_note else R.string.add_note
        val noteIcon = if (productInCart.hasNote()) R.drawable.ic_edit_note else R.drawable.ic_note

        binding.noteOption.setText(noteTitle)
        binding.noteOption.setIcon(noteIcon)

        binding.noteOption.setOnClickListener { onNoteClicked(it) }
        binding.removeOption.setOnClickListener { onRemoveClicked(it) }
        binding.moveOption.setOnClickListener { onMoveClicked(it) }
    }

    private fun onNoteClicked(view: View) {
        callback.onUpdate(productInCart)
        dismiss()
    }

    private fun onRemoveClicked(view: View) {
        callback.onRemove(productInCart)
        dismiss()
    }

    private fun onMoveClicked(view: View) {
        // The move option reports through onAdd, not through a separate move callback.
        callback.onAdd(productInCart)
        dismiss()
    }
}
