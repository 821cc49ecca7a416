/*
 * Parses the string with Uri.parse and ignores the image options.
 */
package unnamed

import android.net.Uri

public class UriMapper : Mapper<String, Uri> {
    override fun map(data: String, options: ImageOptions): Uri =
        Uri.parse(data)
}
