/*
 * Resolves a chat attachment to a local file Uri and downloads it only when no local Uri is
 * recorded. A download first marks the attachment Downloading, then fetches the body through the
 * API client and writes it to a temp file. On success it stores the file Uri with status Finished;
 * on failure it stores Failed. Each status write also updates the owning event's last-modified
 * time. invoke turns any thrown error into DownloadResult.Failure, so callers get a result value
 * instead of an exception.
 */
package unnamed

import android.net.Uri
import com.melvinia.beacon.internal.data.local.db.AttachmentDao
import com.melvinia.beacon.internal.data.remote.chat.ChatAttachmentStatus
import java.io.File
import java.io.FileNotFoundException

internal class DownloadAttachmentUseCase(
    private val apiClient: BeaconApiClient,
    private val attachmentDao: AttachmentDao,
    private val chatEventRepository: ChatEventRepository,
    private val attachmentHelper: AttachmentHelper
) {

    suspend operator fun invoke(attachment: ChatMediaUi): DownloadResult {
        val localUri = attachment.localUri
        // An attachment that already has a local Uri returns at once, with no network call and no
        // database writes.
        if (localUri != null) return DownloadResult.AttachmentDownloadSuccess(localUri)
        return runCatching {
            downloadAttachment(attachment.attachmentId, attachment.name, attachment.url, attachment.eventId)
        }.mapCatching { uri ->
            DownloadResult.AttachmentDownloadSuccess(uri)
        }.getOrElse {
            DownloadResult.Failure
        }
    }

    private suspend fun markLocalUriFinished(attachmentId: String, localUri: Uri, eventId: String) {
        attachmentDao.updateLocalUri(
            id = attachmentId,
            localUri = localUri,
            status = ChatAttachmentStatus.Finished
        )
        chatEventRepository.updateLastModified(eventId)
    }

    private suspend fun updateStatus(attachmentId: String, status: ChatAttachmentStatus, eventId: String) {
        attachmentDao.updateStatus(attachmentId, status)
        chatEventRepository.updateLastModified(eventId)
    }

    private suspend fun downloadAndWriteToTempFile(url: String, name: String): File? {
        val bodyResponse = apiClient.downloadFile(url)
        return attachmentHelper.writeToTempFile(name, bodyResponse)
    }

    private suspend fun downloadAttachment(attachmentId: String, name: String, url: String, eventId: String): Uri {
        updateStatus(attachmentId, ChatAttachmentStatus.Downloading, eventId)
        // On an exception the status is set to Failed before the exception is rethrown, so the
        // stored state matches the Failure that invoke returns.
        val file = try {
            downloadAndWriteToTempFile(url, name)
        } catch (e: Exception) {
            updateStatus(attachmentId, ChatAttachmentStatus.Failed, eventId)
            throw e
        }
        if (file != null) {
            val localUri = Uri.fromFile(file)
            markLocalUriFinished(attachmentId, localUri, eventId)
            return localUri
        } else {
            updateStatus(attachmentId, ChatAttachmentStatus.Failed, eventId)
            throw FileNotFoundException()
        }
    }

    /**
     * Failure carries no cause, so callers cannot tell a network error from a write failure.
     */
    sealed class DownloadResult {
        object Failure : DownloadResult()
        data class AttachmentDownloadSuccess(val localUri: Uri) : DownloadResult()
    }
}
