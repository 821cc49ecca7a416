/*
 * Metadata that carries an optional Uri as a ResponseBody2.Metadata2 subtype.
 */
package unnamed

import android.net.Uri

class UriRequest(val uri: Uri?) : ResponseBody2.Metadata2()
