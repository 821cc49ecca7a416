/*
 * Represents a chat attachment as a ChatEventMessage of attachment type, handing its id, status
 * and author to the base class and keeping the file's name, URL, size, MIME type, thumbnail and
 * local Uri.
 */
package unnamed

import android.net.Uri
import com.melvinia.beacon.internal.data.remote.chat.ChatAttachmentStatus
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType
import com.melvinia.beacon.internal.presentation.extensions.isGif
import com.melvinia.beacon.internal.presentation.extensions.isImage

data class ChatMediaUi(
  val attachmentId: String,
  val eventId: String,
  val mediaStatus: ChatEventStatus,
  val attachmentAuthorUi: AssignedAgent,
  val name: String,
  val url: String,
  val size: Long,
  val mime: String,
  val thumbnail_url: String?,
  val attachmentIsPreviousMessageFromSameAuthor: Boolean = false,
  val attachmentIsNextMessageFromSameAuthor: Boolean = false,
  val localUri: Uri?,
  val attachmentStatus: ChatAttachmentStatus = ChatAttachmentStatus.Finished,
  val isFromUnfurling: Boolean
) : ChatEventMessage(
  messageId = attachmentId,
  type = ChatEventType.attachment,
  status = mediaStatus,
  author = attachmentAuthorUi,
  isPinned = attachmentIsNextMessageFromSameAuthor,
  isHidden = attachmentIsPreviousMessageFromSameAuthor
) {

  override fun isEquivalentTo(other: ChatEventMessage): Boolean {
    // Beyond the base check, the other message must also be a ChatMediaUi with the same
    // attachmentStatus, so a change in that status alone makes two otherwise matching items
    // differ.
    return super.isEquivalentTo(other) && other is ChatMediaUi && attachmentStatus == other.attachmentStatus
  }

  fun isGif(): Boolean = mime.isGif()

  fun isImage(): Boolean = mime.isImage()
}
