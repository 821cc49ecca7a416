/*
 * Downloads an image URL into the public Downloads directory through the system DownloadManager,
 * then runs a callback when that download finishes. Each downloadImage call registers a fresh
 * DownloadCompleteReceiver before enqueuing the request, then stores the returned download id in
 * that receiver. The receiver matches completion broadcasts against the id, runs the callback and
 * unregisters itself.
 */
package unnamed

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import com.melvinia.beacon.internal.presentation.extensions.imageUrlNameAndExtension

internal class ImageDownloader(
    private val context: Context
) {
    fun downloadImage(url: String, onDownloadComplete: () -> Unit) {
        // Each call registers its own receiver, which unregisters itself on the
        // download-complete broadcast for its own download.
        val receiver = DownloadCompleteReceiver(onDownloadComplete)
        context.registerReceiver(
            receiver, IntentFilter(ACTION_DOWNLOAD_COMPLETE)
        )

        DownloadManager.Request(Uri.parse(url)).apply {
            // Falls back to image.png when no name and extension can be taken from the URL. The
            // same name is used both as the notification title and as the file name.
            val fileName = url.imageUrlNameAndExtension() ?: "image.png"
            setTitle(fileName)
            allowScanningByMediaScanner()
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        }.also { request: DownloadManager.Request ->
            context.getSystemService(Context.DOWNLOAD_SERVICE).let { service ->
                service as DownloadManager
            }.enqueue(request).also { receiver.downloadId = it }
        }
    }

    class DownloadCompleteReceiver(
        private val onDownloadComplete: () -> Unit
    ) : BroadcastReceiver() {

        /**
         * Written by downloadImage after enqueue and read in onReceive on the receiving thread,
         * hence volatile; it holds -1 until enqueue returns.
         */
        @Volatile
        var downloadId: Long = -1L

        override fun onReceive(context: Context, intent: Intent) {
            // Ignores any intent whose action is not download-complete or that is for another download.
            if (ACTION_DOWNLOAD_COMPLETE == intent.action &&
                intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) == downloadId
            ) {
                onDownloadComplete.invoke()
                // Unregistering right after the callback stops this receiver from firing again.
                context.unregisterReceiver(this)
            }
        }
    }

    companion object {
        /**
         * Same action string as DownloadManager.ACTION_DOWNLOAD_COMPLETE.
         */
        private const val ACTION_DOWNLOAD_COMPLETE = "android.intent.action.DOWNLOAD_COMPLETE"
    }
}
