/*
 * Form-encodes a string as UTF-8 for URLs; for example, spaces become +.
 */
package unnamed

import java.net.URLEncoder

inline val String.urlEncode: String
    get() = URLEncoder.encode(this, "UTF-8")
