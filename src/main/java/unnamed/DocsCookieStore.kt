/*
 * Keeps two docs session values in private shared preferences and joins them into one cookie
 * header. Each getter reads the preferences again, so the header and hasAnyCookie reflect the
 * latest setter call.
 */
package unnamed

import android.content.Context

import com.melvinia.beacon.internal.data.extensions.getStringOrEmpty

internal class DocsCookieStore(context: Context) : CookieStore {

    private val prefs =
        context.getSharedPreferences(PREFERENCE_FILENAME, Context.MODE_PRIVATE)

    /**
     * Built even when values are empty; with both unset the header is
     * "beacon_docs_session_id=;beacon_docs_visit=".
     */
    override val cookieHeader: String
        get() = "beacon_docs_session_id=$docsSessionId;beacon_docs_visit=$docsVisit"

    override var docsVisit: String
        get() = prefs.getStringOrEmpty(DOCS_VISIT_KEY)
        set(value) {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so the next read sees the new value.
            prefs.edit().putString(DOCS_VISIT_KEY, value).apply()
        }

    override var docsSessionId: String
        get() = prefs.getStringOrEmpty(DOCS_SESSION_ID_KEY)
        set(value) {
            prefs.edit().putString(DOCS_SESSION_ID_KEY, value).apply()
        }

    override val hasAnyCookie: Boolean
        get() = docsVisit.isNotEmpty() || docsSessionId.isNotEmpty()

    companion object {
        private const val PREFERENCE_FILENAME = "com.melvinia.beacon.cookie_prefs"

        private const val DOCS_SESSION_ID_KEY = "com.melvinia.beacon.DOCS_SESSION_ID"
        private const val DOCS_VISIT_KEY = "com.melvinia.beacon.DOCS_VISIT"
    }
}
