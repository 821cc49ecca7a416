package unnamed

import android.content.ContentResolver
import android.net.Uri
import android.webkit.MimeTypeMap

/** True for file:///android_asset/... uris. */
fun isAssetUri(uri: Uri): Boolean =
    uri.scheme == ContentResolver.SCHEME_FILE && uri.pathSegments.firstOrNull() == "android_asset"

/** The MIME type of [url] from its extension, ignoring any query or fragment; null when unknown. */
fun MimeTypeMap.getMimeTypeFromUrl(url: String?): String? {
    if (url.isNullOrBlank()) return null
    val extension = url.substringBefore('#').substringBefore('?').substringAfterLast('/').substringAfterLast('.', "")
    return if (extension.isEmpty()) null else getMimeTypeFromExtension(extension.lowercase())
}
