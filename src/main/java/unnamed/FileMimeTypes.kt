package unnamed

import android.webkit.MimeTypeMap
import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/**
 * Returns the MIME type of this file based on its extension.
 * If the MIME type cannot be determined, returns "application/octet-stream".
 */
/** Creates this cache directory (and its parents) when missing. */
fun File.prepareCacheDir() = mkdirs()

fun File.mimeType(): String =
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(this.extension)
        ?: "application/octet-stream"

/**
 * Returns the OkHttp [MediaType] of this file based on its extension.
 */
fun File.mediaType(): MediaType {
    // A file without an extension has an empty extension, which usually finds no type and falls
    // back to application/octet-stream.
    return mimeType().toMediaType()
}
