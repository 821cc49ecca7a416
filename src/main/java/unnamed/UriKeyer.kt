/*
 * Builds a key for a Uri. android.resource Uris add the current uiMode, so day and night themes
 * get separate keys; other Uris use their own text.
 */
package unnamed

import android.content.ContentResolver
import android.net.Uri

class UriKeyer : DataFormatter<Uri> {
    override fun format(data: Uri, options: ImageOptions): String? {
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Resource keys also carry the current configuration
            "$data-${options.context.resources.configuration.uiMode}"
        } else {
            data.toString()
        }
    }
}
