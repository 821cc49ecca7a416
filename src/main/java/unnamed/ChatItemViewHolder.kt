/*
 * Binds one chat event row. bind sets the message text with tappable links and then calls
 * bindEvent, which aligns the row by isFollowUp and picks the failed or sent styling by status. A
 * failed row shows a status text from the injected provider, and tapping it passes the event to
 * failsListener through a ClickThrottle set to a 1000 ms delay. A sent row hides that text and
 * clears the click listener, so a row reused after being bound as failed does not keep its retry
 * tap or status.
 */
package unnamed

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.presentation.extensions.linkifyWithoutFromHtml
import com.melvinia.beacon.internal.presentation.ui.chat.ChatEvent
import com.melvinia.beacon.ui.R

class ChatItemViewHolder(
    override val containerView: View,
    private val failsListener: (ChatEvent) -> Unit
) : BaseViewHolder2<ChatEvent>(containerView), KoinComponent {

    private val statusProvider: ChatStatusProvider by inject()
    private val clickThrottle = ClickThrottle(delayMillis = 1000L)

    override fun bind(event: ChatEvent) {
        val chatItemMessage = containerView.findViewById<AppCompatTextView>(R.id.chatItemMessage)
        chatItemMessage.text = event.body.linkifyWithoutFromHtml()
        // Without LinkMovementMethod, the linkified spans would be drawn but would not respond to
        // taps.
        chatItemMessage.movementMethod = LinkMovementMethod.getInstance()
        bindEvent(event)
    }

    fun bindSentBubble(isCustomerTimelineEvent: Boolean) {
        containerView.findViewById<View>(R.id.chatItemStatusText).hide()
        containerView.findViewById<ConstraintLayout>(R.id.chatItemRootContainer).setOnClickListener(null)
        containerView.findViewById<FrameLayout>(R.id.chatItemBubble).apply {
            val context = containerView.findViewById<ConstraintLayout>(R.id.chatItemRootContainer).context
            // bindEvent passes event.isFollowUp here, so true selects the normal bubble and false
            // selects the initial bubble.
            val sentResId = if (isCustomerTimelineEvent) {
                R.drawable.hs_beacon_customer_chat_normal_bubble_bg
            } else {
                R.drawable.hs_beacon_customer_chat_initial_bubble_bg
            }
            background = ContextCompat.getDrawable(context, sentResId)
        }
    }

    fun bindFailed(event: ChatEvent) {
        containerView.findViewById<ConstraintLayout>(R.id.chatItemRootContainer).setOnClickListener {
            clickThrottle.execute {
                failsListener.invoke(event)
            }
        }
        containerView.findViewById<View>(R.id.chatItemStatusText).show()
        statusProvider.failedStatusText().let { statusText ->
            containerView.findViewById<TextView>(R.id.chatItemStatusText).text = statusText
        }
        containerView.findViewById<FrameLayout>(R.id.chatItemBubble).apply {
            val context = containerView.findViewById<ConstraintLayout>(R.id.chatItemRootContainer).context
            // This makes the same follow-up choice as bindSentBubble, but uses the failed variants
            // of the two bubble backgrounds.
            val failedResId = if (event.isFollowUp) {
                R.drawable.hs_beacon_customer_chat_normal_bubble_failed_bg
            } else {
                R.drawable.hs_beacon_customer_chat_initial_bubble_failed_bg
            }
            background = ContextCompat.getDrawable(context, failedResId)
        }
    }

    fun bindEvent(event: ChatEvent) {
        alignWithParent(containerView.findViewById<ViewGroup>(R.id.chatItemRootContainer), event.isFollowUp)
        // Every status other than FAILED is drawn as a sent bubble.
        when (event.status) {
            ChatEventStatus.FAILED -> bindFailed(event)
            else -> bindSentBubble(event.isFollowUp)
        }
    }
}
