package unnamed

/**
 * A file the customer picked, as Android's document API describes it.
 */
typealias UploadAttachment = androidx.documentfile.provider.DocumentFile

/** The MIME type the document declares, null when unknown. */
val UploadAttachment.mimeType: String?
    get() = type

/**
 * Keeps the read access to a picked document's address across restarts where the provider
 * grants it.
 */
class UriPermissions(private val context: android.content.Context) {
    fun takePermission(uri: android.net.Uri) {
        try {
            context.contentResolver.takePersistableUriPermission(uri, android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } catch (e: SecurityException) {
            Timber.d("No persistable permission for $uri")
        }
    }
}
