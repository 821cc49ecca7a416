/*
 * Turns a locally picked file into a chat message event and stores it as waiting for upload.
 * invoke runs three steps in order: it builds the attachment record from the URI and upload
 * metadata, wraps it in a message event authored by the customer, then stores the event with
 * TO_UPLOAD status. Nothing is sent here, since the attachment's url is empty and only localUri
 * points at the file.
 */
package unnamed

import android.net.Uri
import kotlin.coroutines.cancellation.CancellationException
import com.melvinia.beacon.internal.data.remote.chat.ChatAttachmentApi
import com.melvinia.beacon.internal.data.remote.chat.ChatErrorHandler
import com.melvinia.beacon.internal.data.remote.chat.ChatEventApi
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType
import com.melvinia.beacon.internal.data.remote.chat.ThumbnailUrl

internal class SendAttachmentUseCase(
    private val chatIdGenerator: ChatIdGenerator,
    private val chatEventRepository: ChatEventRepository,
    private val chatRepository: ChatRepository,
    private val chatErrorHandler: ChatErrorHandler
) {

    /**
     * Each call generates two fresh ids, one for the attachment and one for the event, so calling
     * twice for the same file stores two separate events.
     */
    suspend operator fun invoke(
        fileUri: Uri,
        attachment: UploadAttachment
    ) {
        val attachmentApi = createAttachmentApi(fileUri, attachment)
        val eventApi = createEventWith(attachmentApi)
        addNewAttachmentEvent(eventApi)
    }

    /**
     * A missing name or type becomes an empty string rather than null.
     */
    private fun createAttachmentApi(
        fileUri: Uri,
        attachment: UploadAttachment
    ) = ChatAttachmentApi(
        id = chatIdGenerator.generate(),
        name = attachment.name.orEmpty(),
        url = "",
        size = attachment.length(),
        mime = attachment.type.orEmpty(),
        thumbnailUrl = ThumbnailUrl(),
        localUri = fileUri
    )

    /**
     * Suspends while fetching the customer as author; the empty body leaves the attachment as the
     * message's only content.
     */
    private suspend fun createEventWith(
        attachmentApi: ChatAttachmentApi
    ) = ChatEventApi(
        id = chatIdGenerator.generate(),
        type = ChatEventType.message,
        body = "",
        author = chatRepository.getCustomerAsUserApi(),
        attachments = listOf(attachmentApi)
    )

    private suspend fun addNewAttachmentEvent(api: ChatEventApi) {
        // Any failure other than cancellation while storing the event is passed to the chat error handler
        runCatching {
            // The event is only stored with TO_UPLOAD here. Coroutine cancellation is rethrown
            // so that it propagates instead of going to the handler.
            chatEventRepository.addNewEvent(api, ChatEventStatus.TO_UPLOAD)
        }.onFailure {
            if (it is CancellationException) throw it
            // Failures are not rethrown here, so invoke returns normally even when storing the
            // event fails.
            chatErrorHandler.handleChatMissingOrIgnore(it)
        }
    }
}
