/*
 * Prepares picked files for upload and saves downloaded ones: a picked uri is checked for
 * existence and size before it becomes an Attachment, its bytes are wrapped as a multipart form
 * part, and response bodies are streamed into the cache directory.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.melvinia.beacon.internal.domain.model.AttachmentUploadException
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

/**
 * Reads picked files for upload and writes downloaded ones to the cache.
 */
class AttachmentHelper(private val context: Context) {

    /**
     * The picked file as an [Attachment]; one that cannot be read throws [AttachmentUploadException].
     */
    fun createAttachment(uri: Uri): Attachment {
        val file = (if (uri.scheme == "file") DocumentFile.fromFile(File(uri.path!!)) else DocumentFile.fromSingleUri(context, uri))
            ?.takeIf { it.exists() } ?: throw AttachmentUploadException("Cannot read $uri")
        // Only sizes above MAX_SIZE fail: a file of exactly 10,485,760 bytes passes, and one byte
        // more throws.
        if (file.length() > MAX_SIZE) throw AttachmentUploadException("${file.name} is larger than 10 MB")
        return Attachment(uri.toString(), file)
    }

    fun prepareAttachment(uri: Uri): Attachment = createAttachment(uri)

    fun createPart(uri: Uri, fileName: String, partName: String): MultipartBody.Part {
        // The whole file is read into memory; a null stream throws FileNotFoundException, and an
        // unknown type leaves the part without a media type.
        val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
            ?: throw java.io.FileNotFoundException(uri.toString())
        val type = context.contentResolver.getType(uri)?.toMediaTypeOrNull()
        return MultipartBody.Part.createFormData(partName, fileName, bytes.toRequestBody(type))
    }

    fun writeToTempFile(name: String, body: ResponseBody): File? = runCatching {
        // Any failure gives null; an existing cache file of the same name is overwritten.
        File(context.cacheDir, name).also { file -> body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } } }
    }.getOrNull()

    private companion object {
        const val MAX_SIZE = 10L * 1024 * 1024
    }
}
