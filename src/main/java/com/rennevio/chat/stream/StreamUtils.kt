/*
 * Copies the content behind a Uri into the app's cache directory so it can be uploaded as a File.
 */
package com.rennevio.chat.stream

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.InputStream

object StreamUtils {

    fun Context.uriToFile(uri: Uri): File {
        return try {

            var outputFile = ""
            this.contentResolver.query(uri, null, null, null)
                ?.use { cursor ->
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    // Only the first row's display name is used, and it becomes the cache file's
                    // name.
                    cursor.moveToFirst()
                    outputFile = cursor.getString(nameIndex)
                }

            val file = File(cacheDir, outputFile)
            // The canonical path must lie strictly below the cache directory, which rejects names
            // that resolve elsewhere, such as ones that climb out with parent segments.
            if (!file.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
                throw IllegalArgumentException("File name outside of cache directory")
            }
            val fileInputStream: InputStream = contentResolver.openInputStream(uri)!!
            fileInputStream.copyStreamToFile(file)
            fileInputStream.close()

            file

        } catch (ex: Exception) {
            // Any failure, including the rejection above, is caught, and a File named "not valid"
            // relative to the working directory is returned.
            File("not valid")
        }
    }

    private fun InputStream.copyStreamToFile(outputFile: File) {
        this.use { input ->
            outputFile.outputStream().use { output ->
                val buffer = ByteArray(4 * 1024) // buffer size
                // Copies in 4 KB chunks until read returns a negative count at end of stream; use
                // closes both streams.
                while (true) {
                    val byteCount = input.read(buffer)
                    if (byteCount < 0) break
                    output.write(buffer, 0, byteCount)
                }
                output.flush()
            }
        }
    }

}
