/*
 * Fills conversation rows: onCreateViewHolder inflates the item layout and gives each holder the
 * adapter's ChatStatusProvider for labels and locale. bind sets the fixed labels, then runs the
 * render steps in order, and later steps can overrule visibility set by earlier ones:
 * renderLastUpdated hides itemReceived whenever a last thread exists, yet renderFirstThread may
 * show it again. Each branch sets its views shown or hidden, so a holder bound again does not keep
 * a previous item's visibility.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melvinia.beacon.internal.data.extensions.relativeTime
import com.melvinia.beacon.internal.domain.model.ConversationPreviewApi
import com.melvinia.beacon.internal.domain.model.ConversationThreadPreviewApi
import com.melvinia.beacon.internal.domain.model.PreviousMessageCreatedBy
import com.melvinia.beacon.internal.presentation.common.widget.AgentsView
import com.melvinia.beacon.internal.presentation.extensions.fromHtml
import com.melvinia.beacon.ui.R

internal class ConversationPreviewAdapter(
    itemClick: (ConversationPreviewApi) -> Unit,
    private val stringResolver: ChatStatusProvider
) : BaseItemAdapter<ConversationPreviewApi>(ConversationDiffCallback.create(), itemClick) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseItemAdapter.BaseViewHolder<ConversationPreviewApi> {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.hs_beacon_item_conversations, parent, false)

        return ConversationPreviewViewHolder(view, stringResolver)
    }

    internal class ConversationPreviewViewHolder(
        val containerView: View,

        private val stringResolver: ChatStatusProvider
    ) : BaseItemAdapter.BaseViewHolder<ConversationPreviewApi>(containerView) {

        /**
         * Configures the participants view once per holder, so bind only supplies the agents.
         */
        init {
            containerView.findViewById<AgentsView>(R.id.participants)
                .apply {
                    setConfig(
                        AgentsView.Config.SimpleMode(
                            R.dimen.hs_beacon_conversations_participants_size,
                            0.2f
                        )
                    )
                }
        }

        /**
         * Order matters: renderFirstThread runs after renderLastUpdated and decides itemReceived
         * last, and renderUnreadIndicator runs after renderThreadCount and decides unreadIndicator
         * last.
         */
        override fun bind(item: ConversationPreviewApi, itemClick: (ConversationPreviewApi) -> Unit) {
            bindLabels()

            renderSubject(item)
            renderLastUpdated(item)
            renderThreadCount(item)
            renderAgents(item)
            renderFirstThread(item)
            renderUnreadIndicator(item)

            // Set on every bind so a click reports the item currently bound, not an earlier one.
            containerView.findViewById<ConstraintLayout>(R.id.itemRoot)
                .setThrottledClickListener {
                    itemClick(item)
                }
        }

        @SuppressLint("SetTextI18n")
        private fun bindLabels() {
            // With a prefix of A and a suffix of B the label reads A. B.
            containerView.findViewById<TextView>(R.id.itemReceived).text =
                "${stringResolver.receivedPrefix()}. ${stringResolver.receivedSuffix()}"

            containerView.findViewById<TextView>(R.id.lastUpdatedLabel).text =
                stringResolver.lastUpdatedText()
        }

        private fun renderFirstThread(api: ConversationPreviewApi) {
            // No first thread, or one without a creator, hides itemReceived.
            val previousMessage = api.firstThread?.createdBy
            if (previousMessage != null) {
                renderItemReceived(previousMessage, api)
            } else {
                containerView
                    .findViewById<View>(R.id.itemReceived)
                    .hide()
            }
        }

        private fun renderItemReceived(
            previousMessage: PreviousMessageCreatedBy,
            api: ConversationPreviewApi
        ) {
            // Own first message and no last thread shows itemReceived; own with a last thread
            // defers to the last thread's creator; anyone else hides it.
            val isSelf = previousMessage.isSelf()
            if (isSelf && api.lastThread == null) {
                containerView
                    .findViewById<View>(R.id.itemReceived)
                    .show()
            } else if (isSelf) {
                renderReceivedState(api)
            } else {
                containerView
                    .findViewById<View>(R.id.itemReceived)
                    .hide()
            }
        }

        private fun renderSubject(api: ConversationPreviewApi) {
            containerView
                .findViewById<TextView>(R.id.firstThread)
                .text = if (api.subject.isNullOrBlank()) {
                api.firstThread?.preview?.fromHtml() ?: ""
            } else {
                api.subject
            }
        }

        private fun renderAgents(api: ConversationPreviewApi) {
            // Each API agent is mapped to a participant, and all are drawn without animation.
            containerView.findViewById<AgentsView>(R.id.participants)
                .renderAgents(
                    agents = AgentListUi(api.agents.map { apiAgent ->
                        ParticipantMapper.map(apiAgent)
                    }),
                    animate = false,
                    showAll = true
                )
        }

        @SuppressLint("SetTextI18n")
        private fun renderLastUpdated(api: ConversationPreviewApi) {
            val lastThread = api.lastThread
            // Without a last thread the info row and preview hide; with one, itemReceived hides
            // here and renderLastThread may then hide the preview again.
            if (lastThread == null) {
                containerView.findViewById<View>(R.id.infoLayout).hide()
                containerView.findViewById<View>(R.id.lastThread).hide()
            } else {
                containerView.findViewById<View>(R.id.itemReceived).hide()
                containerView.findViewById<View>(R.id.lastThread).show()
                containerView.findViewById<View>(R.id.infoLayout).show()

                renderLastThread(lastThread)

                // The time is made relative in the provider's locale and prefixed with a space.
                containerView.findViewById<TextView>(R.id.lastUpdated).text = " " + lastThread.createdAt
                    .relativeTime(
                        stringResolver.locale()
                    )
            }
        }

        private fun renderLastThread(lastThread: ConversationThreadPreviewApi) {
            val lastThreadCreatedBy = lastThread.createdBy
            val lastThreadView = containerView.findViewById<TextView>(R.id.lastThread)

            // Only a message whose creator is known and not self is previewed.
            if (lastThreadCreatedBy == null || lastThreadCreatedBy.isSelf()) {
                lastThreadView.hide()
            } else {
                lastThreadView.text = lastThread.preview
                lastThreadView.show()
            }
        }

        private fun renderReceivedState(api: ConversationPreviewApi) {
            containerView.findViewById<View>(R.id.itemReceived)
                .setVisible(api.lastThread?.createdBy?.isSelf() ?: true)
        }

        private fun renderThreadCount(api: ConversationPreviewApi) {
            val lastThread = api.lastThread
            if (lastThread != null) {
                containerView.findViewById<TextView>(R.id.totalThreads).apply {
                    text = api.threadCount.toString()
                    show()
                }
            } else {
                // Without a last thread the count and the unread dot both hide.
                containerView.findViewById<View>(R.id.totalThreads).hide()
                containerView.findViewById<View>(R.id.unreadIndicator).hide()
            }
        }

        private fun renderUnreadIndicator(api: ConversationPreviewApi) {
            val lastThread = api.lastThread
            val createdBy = lastThread?.createdBy
            val unreadIndicator = containerView.findViewById<View>(R.id.unreadIndicator)
            if (lastThread != null && createdBy != null && !createdBy.isSelf()) {
                // Shown only when customerViewed is exactly false; true or null hides it.
                unreadIndicator.setVisible(lastThread.customerViewed == false)
            } else {
                unreadIndicator.hide()
            }
        }
    }
}
