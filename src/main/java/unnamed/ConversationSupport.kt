/*
 * Holds the conversation screen's state and event types, the use cases it runs against the API
 * client, a diff callback for its list and helpers for links in message text. The use cases differ
 * in how they fail. GetConversationUseCase and SendReplyUseCase catch any Exception and return it
 * as a result or state value. The mark-as-read and download use cases let the exception reach
 * their caller.
 */
package unnamed

import android.content.Context
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import com.melvinia.beacon.internal.domain.model.BeaconAttachment
import com.melvinia.beacon.internal.domain.model.ThreadInfo
import com.melvinia.beacon.internal.presentation.ui.conversation.ConversationListItem
import java.io.File
import java.io.FileNotFoundException

/**
 * A loaded conversation as its screen shows it.
 */
data class ConversationState(
    val title: String,
    val threadInfo: ThreadInfo,
    val threads: List<ConversationListItem>,
    val isReplyEnabled: Boolean,
    val hasMorePages: Boolean,
    val linkedArticleIds: Map<String, String>
)

sealed class ConversationViewState : ViewState {
    data class Loaded(val state: ConversationState) : ConversationViewState()
    data class LoadFailed(val error: Throwable) : ConversationViewState()
    data class ThreadsLoaded(val threads: List<ConversationListItem>, val hasMorePages: Boolean) : ConversationViewState()
}

sealed class ConversationViewEvent : ReducerEffect {
    object ShowPreview : ConversationViewEvent()
    object HidePreview : ConversationViewEvent()
    object UnsupportedLink : ConversationViewEvent()
    data class DownloadStarted(val filename: String) : ConversationViewEvent()
    data class DownloadComplete(val file: File) : ConversationViewEvent()
    data class DownloadFailed(val filename: String) : ConversationViewEvent()
    data class OpenArticle(val articleId: String) : ConversationViewEvent()
}

/**
 * A conversation, and whether the customer can reply to it.
 */
internal class GetConversationUseCase(private val apiClient: BeaconApiClient) {
    /**
     * Every success here is built with isReplyEnabled = true, so replies are never turned off from
     * this path; any Exception, including a network failure, becomes ConversationResult.Error
     * instead of propagating.
     */
    suspend operator fun invoke(conversationId: String): ConversationResult = try {
        ConversationResult.Success(apiClient.getConversation(conversationId), isReplyEnabled = true)
    } catch (e: Exception) {
        ConversationResult.Error(e)
    }
}

class MarkConversationThreadAsReadUseCase(private val apiClient: BeaconApiClient) {
    suspend operator fun invoke(conversationId: String, threadId: String) =
        apiClient.markConversationThreadAsRead(conversationId, threadId)
}

class DownloadThreadAttachmentUseCase(private val apiClient: BeaconApiClient, private val attachmentHelper: AttachmentHelper) {
    /**
     * A null from writeToTempFile is turned into a FileNotFoundException carrying the attachment's
     * filename, so callers only ever get a File or an exception.
     */
    suspend operator fun invoke(conversationId: String, attachment: BeaconAttachment): File =
        attachmentHelper.writeToTempFile(attachment.filename, apiClient.downloadThreadAttachment(conversationId, attachment.id))
            ?: throw FileNotFoundException(attachment.filename)
}

/**
 * Removes the reply notification of a conversation once it is on screen.
 */
class ClearConversationNotificationUseCase(private val context: Context) {
    /**
     * Cancels the notification whose id is the conversation id's hash code, so it only removes a
     * notification that was posted under that same id.
     */
    operator fun invoke(conversationId: String) = NotificationManagerCompat.from(context).cancel(conversationId.hashCode())
}

/**
 * Sends a reply to a conversation and forgets its draft.
 */
internal class SendReplyUseCase(private val apiClient: BeaconApiClient, private val draftStore: DraftStore) {
    suspend fun execute(conversationId: String, message: String, attachments: List<Attachment>): ViewState = try {
        // The attachments are uploaded one after another in list order before the reply goes out.
        // If any upload or the send throws, the catch returns Error and the draft is kept.
        apiClient.sendReply(conversationId, message, attachments.map { apiClient.uploadAttachment(it) })
        // Runs only after sendReply has returned, so a failed send never loses the customer's
        // draft.
        draftStore.removeDraft(conversationId)
        ContactFormState.Sent
    } catch (e: Exception) {
        ContactFormState.Error(e)
    }
}

object ConversationItemDiff {
    fun of() = object : DiffUtil.ItemCallback<ConversationListItem>() {
        // && binds tighter than ||, so two thread items match by thread id alone, and any other
        // pair matches only when the items are equal.
        override fun areItemsTheSame(a: ConversationListItem, b: ConversationListItem) =
            a is ConversationListItem.ThreadItem && b is ConversationListItem.ThreadItem && a.thread.id == b.thread.id || a == b
        override fun areContentsTheSame(a: ConversationListItem, b: ConversationListItem) = a == b
    }
}

/**
 * Turns the web addresses in a text view into links whose clicks go to a listener.
 */
object TextViewLinks {
    fun prepareLinks(view: TextView) {
        // Re-parses the view's current text as HTML from its plain string, which drops any spans
        // it already had. setOnLinkClickListener only rewrites the URLSpans present, so this has
        // to run first.
        view.text = HtmlCompat.fromHtml(view.text.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT)
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setOnLinkClickListener(view: TextView, onClick: (String) -> Unit) {
        val text = android.text.SpannableString(view.text)
        // Each URLSpan is swapped for a subclass over the same start and end, whose click passes
        // the span's url to onClick instead of opening it.
        text.getSpans(0, text.length, URLSpan::class.java).forEach { span ->
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            text.removeSpan(span)
            text.setSpan(object : URLSpan(span.url) {
                override fun onClick(widget: android.view.View) = onClick(url)
            }, start, end, 0)
        }
        // The spans were changed on a copy of the text, so the copy has to be set back on the view
        // for the new click handling to apply.
        view.text = text
    }
}
