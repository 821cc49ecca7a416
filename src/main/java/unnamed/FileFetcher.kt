/*
 * Lets Coil load images from java.io.File data. The factory makes one fetcher per File, and the
 * fetcher hands that file's path to Coil as a disk source.
 */
package unnamed

import android.webkit.MimeTypeMap
import coil.ImageLoader
import coil.decode.DataSource
import coil.decode.ImageSource
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.fetch.SourceResult
import coil.request.Options
import java.io.File
import okio.Path.Companion.toOkioPath

class FileFetcher(private val file: File) : Fetcher {

    /**
     * The MIME type is looked up from the file extension and is null when the extension is
     * unknown.
     */
    override suspend fun fetch(): FetchResult {
        return SourceResult(
                ImageSource(file.toOkioPath()),
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension),
                DataSource.DISK
        )
    }

    class FileFetcherFactory : Fetcher.Factory<File> {

        override fun create(data: File, options: Options, imageLoader: ImageLoader): Fetcher {
            return FileFetcher(data)
        }
    }
}
