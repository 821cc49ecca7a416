/*
 * Keeps a "beacon" folder inside app storage and turns document URIs into local copies there.
 * makeLocalCopy takes a permission on the URI, resolves it to an UploadAttachment and copies it
 * into a temp file in that folder, returning a file URI. cleanUpBeaconFolder empties the folder on
 * the IO dispatcher, and the companion builds a view Intent for a stored file through a
 * FileProvider.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.melvinia.beacon.internal.presentation.extensions.copyTo
import com.melvinia.beacon.internal.presentation.extensions.extension
import com.melvinia.beacon.internal.presentation.extensions.isContentScheme
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.coroutines.withContext

@Suppress("DEPRECATION")
class FileSystem2(
    private val appContext: Context,
    private val permissions: UriPermissions
) {

    fun getCacheDirectory(): File = appContext.cacheDir

    fun getFilesFolder(): File = appContext.filesDir

    @Throws(IOException::class)
    fun toDocumentFile(documentUri: Uri): UploadAttachment {
        return when {
            documentUri.isContentScheme() -> UploadAttachment.fromSingleUri(appContext, documentUri)!!
            documentUri.path != null -> UploadAttachment.fromFile(File(documentUri.path!!))
            else -> throw FileNotFoundException("Not found: $documentUri")
        }
    }

    fun ensureBeaconFolder(parentFolder: File = getFilesFolder()): File {
        val beaconFolder = File(parentFolder, "beacon/")
        return if (!beaconFolder.exists()) {
            beaconFolder.mkdir()
            beaconFolder
        } else beaconFolder
    }

    /**
     * mkdir does nothing when the folder already exists; only its direct children are deleted, and
     * the delete results are discarded.
     */
    suspend fun cleanUpBeaconFolder(parentFolder: File = getFilesFolder()): File =
        withContext(DispatcherProvider.io()) {
            val beaconFolder = File(parentFolder, "beacon/")
            beaconFolder.mkdir()
            beaconFolder
                .listFiles()
                ?.mapNotNull { it.delete() }
            beaconFolder
        }

    suspend fun makeLocalCopy(documentUri: Uri): Uri =
        withContext(DispatcherProvider.io()) {
            permissions.takePermission(documentUri)
            val documentFile: UploadAttachment = toDocumentFile(documentUri)
            // A null mimeType makes this block yield null, which the trailing elvis turns into an
            // IOException.
            documentFile.mimeType?.let {
                try {
                    // The name comes out as "hs_" plus a random part plus the extension, e.g.
                    // hs_12345.pdf, inside the beacon folder.
                    val tmpFile = File.createTempFile(
                        "hs_",
                        ".${documentFile.extension()}",
                        ensureBeaconFolder()
                    )
                    documentFile.copyTo(appContext, tmpFile)
                    Uri.fromFile(tmpFile)
                } catch (ex: Exception) {
                    // Failures in creating or copying the file all reach callers as this
                    // IOException.
                    throw IOException("Exception copying content to file")
                }
            }
        } ?: throw IOException("Exception copying content to file")

    /**
     * Helper to build an Intent to request viewing a file.
     *
     * @see createViewIntent
     */
    companion object IntentFactory {
        fun createViewIntent(context: Context, attachment: File): Intent {
            // getUriForFile throws IllegalArgumentException when the file is outside the paths
            // configured for this authority.
            val attachmentUri = FileProvider.getUriForFile(
                context,
                "${context.applicationContext.packageName}.hs.beacon.attachmentsProvider",
                attachment
            )
            val extension = MimeTypeMap.getFileExtensionFromUrl(attachmentUri.toString())
            val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)

            val intent = Intent(Intent.ACTION_VIEW)
            // Assigning flags replaces any earlier ones, so the read grant is added afterwards to
            // let the receiving app open the content URI.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(
                attachmentUri,
                if (type != null && type.isNotEmpty()) type else "*/*"
            )
            return intent
        }
    }
}
