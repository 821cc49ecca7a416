/*
 * Keeps one draft text per conversation id as a single JSON map under one key in a private
 * SharedPreferences file. Each read parses the whole stored map. Each save or removal reads the
 * map, changes one entry and writes the whole map back, so concurrent writers can overwrite each
 * other's changes.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.melvinia.beacon.internal.data.extensions.getStringOrEmpty

/**
 * Provides storing and retrieval of conversation drafts.
 */
internal class DraftStore(context: Context, private val parser: JsonParser2) {

    companion object {
        private const val PREFS_DRAFT_NAME = "com.melvinia.beacon.prefs.draft"
        private const val PREFS_DRAFTS = "com.melvinia.beacon.prefs.draft"
    }

    private val draftPrefs: SharedPreferences = context.getSharedPreferences(
        PREFS_DRAFT_NAME,
        Context.MODE_PRIVATE
    )

    //region Access drafts
    fun getDraft(conversationId: String): String {
        // A missing conversation yields an empty string rather than null.
        val draftMap = getDraftsMap()
        return draftMap[conversationId]?.let {
            it
        } ?: ""
    }

    /**
     * @return A map of all drafts stored, where key is 'conversationId' and value is the draft
     */
    fun getDraftsMap(): MutableMap<String, String> {
        val json = draftPrefs.getStringOrEmpty(PREFS_DRAFTS)
        // Blank stored JSON skips parsing, and a null parse result also falls back, so the caller
        // always gets an empty map.
        val draftMap = if (json.isNotBlank()) {
            ApiJson.parser
                .adapter<Map<String, String>>(Map::class.java, String::class.java, String::class.java)
                .fromJson(json)
        } else null
        // The copy is a new mutable map, so edits by the caller touch the preferences only when
        // passed to saveDraftsMap.
        return (draftMap ?: emptyMap()).toMutableMap()
    }
    //endregion

    //region Add and Remove Drafts
    fun saveDraft(conversationId: String, draft: String) {
        val draftMap = getDraftsMap()
        draftMap[conversationId] = draft

        saveDraftsMap(draftMap)
    }

    fun saveDraftsMap(draftMap: Map<String, String>) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        draftPrefs.edit().putString(
            PREFS_DRAFTS,
            ApiJson.parser.adapter<Map<String, String>>(Map::class.java, String::class.java, String::class.java).toJson(draftMap)
        ).apply()
    }

    /**
     * A draft saved as an empty string counts as no draft.
     */
    fun hasDraft(conversationId: String) = getDraft(conversationId).isNotEmpty()

    fun removeDraft(conversationId: String) {
        val draftMap = getDraftsMap()
        draftMap.remove(conversationId)
        saveDraftsMap(draftMap)
    }
    //endregion
}
