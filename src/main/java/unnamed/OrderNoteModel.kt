package unnamed

import com.syvolix.client.domain.model.ReplacementType

/** The note screen's arguments under the name the screen gives them. */
typealias OrderNoteParams = OrderNoteModel

/**
 * The order's note and replacement choice as the note screen edits them. [initialNote] is the note the
 * previous-note action restores: the order's own at first, the latest previous order's once it is loaded.
 */
class OrderNoteModel(
    val orderUuid: String,
    val note: String,
    val replacement: ReplacementType,
    val checkoutEventParams: CheckoutEventParams,
) : BaseModel<String>() {
    var initialNote: String = note
        private set

    fun updateNote(text: String) {
        initialNote = text
    }
}
