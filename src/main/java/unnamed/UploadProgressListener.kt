/*
 * A callback reporting bytes uploaded so far against the total.
 */
package unnamed

fun interface UploadProgressListener {
    fun onProgress(bytesUploaded: Long, totalBytes: Long)
}
