/*
 * Shows a conversation as a list of message rows and "show more" rows, choosing the row type from
 * the item's class. onCreateViewHolder gives message holders the conversation id, the callbacks
 * and the current linkedArticleIds map. bind then refills every view on each call, because holders
 * are recycled. A show-more click passes the row's position and its collapsed threads out through
 * showMoreClicked. The caller can then hand the loaded threads back through replaceItemsAt, which
 * swaps them into the list.
 */
package unnamed

import android.annotation.SuppressLint
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.melvinia.beacon.internal.data.extensions.relativeTime
import com.melvinia.beacon.internal.domain.model.BeaconAttachment
import com.melvinia.beacon.internal.presentation.common.widget.AvatarView
import com.melvinia.beacon.internal.presentation.ui.conversation.ConversationListItem as b
import com.melvinia.beacon.ui.R
import chat.Author

internal class ConversationAdapter(
    private val conversationId: String,
    private val attachmentClick: (BeaconAttachment, String) -> Unit,
    private val showMoreClicked: (Int, List<b>) -> Unit,
    private val stringResolver: ChatStatusProvider,
    private val hyperlinkClicked: (String, Map<String, String>) -> Unit
) : BaseItemAdapter<b>(ConversationItemDiff.of()) {

    /**
     * Each message holder captures this map when it is created, so holders built before a
     * reassignment keep using the old map.
     */
    var linkedArticleIds = mapOf<String, String>()

    override fun clear() {
        super.clear()
        // The map is reset along with the items so that a cleared adapter carries no article links
        // into the next conversation.
        linkedArticleIds = mapOf()
    }

    /**
     * Thread items become message rows and collapsed threads become show-more rows, and this value
     * is what onCreateViewHolder switches on.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is b.ThreadItem -> ITEM_MESSAGE
            is b.CollapsedThreads -> ITEM_SHOW_MORE
        }
    }

    @LayoutRes
    fun getLayoutResForType(viewType: Int): Int = when (viewType) {
        ITEM_SHOW_MORE -> R.layout.hs_beacon_item_conversation_show_more
        else -> R.layout.hs_beacon_item_conversation
    }

    // Drops the last item and the item at [index], then inserts the loaded items at [index].
    fun replaceItemsAt(index: Int, conversationItems: List<b>) {
        val mutable = currentList.toMutableList()

        // The last item is removed before the one at index, so the earlier positions do not shift.
        // For example, with [A, B, More, X] and index 2, removing 3 leaves [A, B, More], removing
        // 2 leaves [A, B], and the loaded items are then added at 2.
        val lastIndex = mutable.lastIndex
        mutable.removeAt(lastIndex)

        mutable.removeAt(index)

        mutable.addAll(index, conversationItems)

        // A new list is submitted rather than changing currentList in place, so that the diff
        // callback can compare the old and new lists.
        submitList(mutable)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemAdapter.BaseViewHolder<b> {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            ITEM_SHOW_MORE -> {
                val view = inflater.inflate(getLayoutResForType(viewType), parent, false)
                ConversationViewHolder.ShowMoreViewHolder(view, showMoreClicked, stringResolver)
            }
            ITEM_MESSAGE -> {
                val view = inflater.inflate(getLayoutResForType(viewType), parent, false)
                ConversationViewHolder.MessageViewHolder(
                    view,
                    attachmentClick,
                    conversationId,
                    stringResolver,
                    hyperlinkClicked,
                    linkedArticleIds
                )
            }
            else -> error("Unknown ViewType \"$viewType\" received")
        }
    }

    sealed class ConversationViewHolder(val containerView: View) :
        BaseItemAdapter.BaseViewHolder<b>(containerView) {

        class MessageViewHolder(
            containerView: View,
            val attachmentClick: (BeaconAttachment, String) -> Unit,
            val conversationId: String,
            val stringResolver: ChatStatusProvider,
            val hyperlinkClicked: (String, Map<String, String>) -> Unit,
            val linkedArticleIds: Map<String, String>
        ) : ConversationViewHolder(containerView) {

            override fun bind(item: b, itemClick: (b) -> Unit) {
                // This cast relies on getItemViewType having sent only thread items to this
                // holder.
                val thread = (item as b.ThreadItem).thread

                // The header text is set first and its visibility is decided afterwards by the
                // author branch. Agents show it only on the last message, while customers and bots
                // hide it.
                bindHeader()

                when (val author = thread.author) {
                    is Author.Agent -> bindAgentReply(thread.isLastMessage)
                    is Author.Customer -> bindOwner(author)
                    is Author.Bot -> hideOwner()
                }

                bindDate(thread.createdAt)

                // A thread counts as unread while the customer has not viewed it.
                setUnread(!thread.customerViewed)

                bindBody(thread.body, linkedArticleIds, hyperlinkClicked)

                bindAttachments(thread.attachments, attachmentClick, conversationId)
            }

            @SuppressLint("SetTextI18n")
            private fun bindHeader() {
                with(containerView) {
                    val header = findViewById<Button>(R.id.messagedReceived)
                    // Both resolver strings are joined with ". " into a single button label.
                    header.text = "${stringResolver.messageReceived()}. ${stringResolver.messageReceivedDetail()}"
                }
            }

            private fun bindOwner(owner: Author.Customer) {
                containerView.findViewById<View>(R.id.messagedReceived).hide()

                with(containerView.findViewById<AvatarView>(R.id.ownerImage)) {
                    renderAvatarOrInitials(owner.image, owner.initials)
                    show()
                }

                val name = owner.name
                // Without a name the label is hidden, so a recycled row does not show the previous
                // owner's name.
                if (name != null) {
                    with(containerView.findViewById<TextView>(R.id.ownerLabel)) {
                        text = name
                        show()
                    }
                } else {
                    containerView.findViewById<View>(R.id.ownerLabel).hide()
                }
            }

            private fun bindDate(date: String) {
                with(containerView.findViewById<TextView>(R.id.threadDate)) {
                    text = relativeTime(date, stringResolver.relativeTimeLabel())
                }
            }

            private fun bindBody(
                body: String,
                linkedArticleIds: Map<String, String>,
                hyperlinkClicked: (String, Map<String, String>) -> Unit
            ) {
                val bodyView = containerView.findViewById<TextView>(R.id.threadBody)

                // An empty body hides the view, because a recycled row would otherwise keep the
                // previous message's text.
                if (body.isEmpty()) {
                    bodyView.hide()

                } else {

                    bodyView.apply {
                        text = body
                        movementMethod = LinkMovementMethod.getInstance()
                        TextViewLinks.prepareLinks(bodyView)
                        // A tapped link is forwarded together with this holder's linked-article
                        // map, so the caller can match the URL to an article.
                        TextViewLinks.setOnLinkClickListener(bodyView) { url ->
                            hyperlinkClicked(
                                url,
                                linkedArticleIds
                            )
                        }
                        show()
                    }
                }
            }

            private fun bindAttachments(
                attachments: List<BeaconAttachment>,
                attachmentClick: (BeaconAttachment, String) -> Unit,
                conversationId: String
            ) {
                // When there are no attachments, the container is hidden and the method returns
                // without clearing its old child views.
                if (attachments.isEmpty()) {
                    containerView.findViewById<View>(R.id.attachmentsContainer).hide()
                    return
                }

                with(containerView) {
                    // Views left over from an earlier bind are removed, so attachments do not pile
                    // up on recycled rows.
                    findViewById<LinearLayout>(R.id.attachmentsContainer).removeAllViews()
                }

                attachments.forEach { attachment ->

                    val attachmentView = LayoutInflater
                        .from(itemView.context)
                        .inflate(R.layout.hs_beacon_view_conversation_attachment, containerView.findViewById<ViewGroup>(R.id.attachmentsContainer), false)

                    (attachmentView as TextView).apply {
                        text = attachment.filename

                        setOnClickListener {
                            attachmentClick(attachment, conversationId)
                        }
                    }

                    containerView.findViewById<LinearLayout>(R.id.attachmentsContainer).addView(attachmentView)

                }

                containerView.findViewById<View>(R.id.attachmentsContainer).show()
            }

            private fun bindAgentReply(visible: Boolean) {
                containerView.findViewById<View>(R.id.ownerImage).hide()
                with(containerView.findViewById<TextView>(R.id.ownerLabel)) {
                    text = stringResolver.ownerLabelText()
                    show()
                }
                // The header is shown only when visible is true, which bind sets from
                // isLastMessage.
                containerView.findViewById<View>(R.id.messagedReceived).visibleIf(visible)

            }

            private fun hideOwner() {
                containerView.findViewById<View>(R.id.messagedReceived).hide()
                containerView.findViewById<View>(R.id.ownerImage).hide()
                containerView.findViewById<View>(R.id.ownerLabel).hide()
            }

            private fun setUnread(unread: Boolean) {
                with(containerView.findViewById<View>(R.id.unreadIndicator)) {
                    if (unread) {
                        show()
                    } else {
                        invisible()
                    }
                }
            }
        }

        class ShowMoreViewHolder(
            containerView: View,
            private val showMoreClicked: (Int, List<b>) -> Unit,
            private val stringResolver: ChatStatusProvider
        ) : ConversationViewHolder(containerView) {
            override fun bind(item: b, itemClick: (b) -> Unit) {
                with(containerView) {
                    val button = findViewById<Button>(R.id.showMore)
                    button.text = stringResolver.showMore()
                    containerView.findViewById<View>(R.id.showMore)
                        .setThrottledClickListener {
                            // adapterPosition is read at click time rather than at bind time, so
                            // it reflects the row's current position.
                            showMoreClicked(adapterPosition, (item as b.CollapsedThreads).threads)
                        }
                }
            }
        }
    }

    private companion object {
        /**
         * Two distinct negative values identify the view types that getItemViewType returns and
         * onCreateViewHolder switches on.
         */
        const val ITEM_MESSAGE = -1
        const val ITEM_SHOW_MORE = -2
    }

}
