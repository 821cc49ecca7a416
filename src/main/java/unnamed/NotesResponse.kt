package unnamed

import com.google.gson.annotations.SerializedName
import com.syvolix.client.domain.model.Note

/**
 * The notes of the user's previous orders, latest first.
 */
class NotesResponse(@SerializedName("notes") private val notes: List<Note> = emptyList()) : BaseRequest() {
    fun extractNotes(): List<Note> = notes
}
