/*
 * Renders one chat attachment row and keeps it in step with the bound ChatMediaUi. bind sets the
 * name and a throttled open-click, then passes the status to renderStatus, which picks
 * showDownloading or showIdle. It then hands bubble styling to applyBubbleStyle with two lambdas:
 * one hides the avatar and picks a middle or normal bubble, the other sets the initial bubble and
 * shows the avatar. Views are looked up by id on each call, and each path sets every view property
 * it toggles, so a reused holder keeps none of a previous item's state.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.melvinia.beacon.internal.data.remote.chat.ChatAttachmentStatus
import com.melvinia.beacon.internal.presentation.common.widget.AvatarView
import com.melvinia.beacon.ui.R

class ChatAttachmentViewHolder(
    override val containerView: View,
    onOpenAttachment: (ChatMediaUi) -> Unit,
    private val throttler: ClickThrottle = ClickThrottle()
) : BaseViewHolder2<ChatMediaUi>(containerView), BeaconKoinComponent {

    /**
     * Stored as a property because plain constructor parameters are not visible inside bind.
     */
    private val onOpenAttachment: (ChatMediaUi) -> Unit = onOpenAttachment

    override fun bind(event: ChatMediaUi) {
        with(containerView) {
            findViewById<AppCompatTextView>(R.id.attachmentName).apply {
                text = event.name
                // The listener is replaced on every bind, so it captures the current event; all
                // taps pass through this holder's single ClickThrottle.
                setOnClickListener {
                    throttler.throttle { onOpenAttachment(event) }
                }
            }

            renderStatus(event.attachmentStatus)
        }
        bindBubble(event)
    }

    internal fun showIdle() {
        // Re-enabled so taps reach the click listener again once downloading ends.
        containerView.findViewById<AppCompatTextView>(R.id.attachmentName).isEnabled = true
        containerView.findViewById<View>(R.id.attachmentIcon).show()
        containerView.findViewById<View>(R.id.downloadingAttachmentLoader).hide()
    }

    internal fun showDownloading() {
        // A disabled view does not fire its click listener, so the name cannot trigger another
        // open while downloading.
        containerView.findViewById<AppCompatTextView>(R.id.attachmentName).isEnabled = false
        containerView.findViewById<View>(R.id.attachmentIcon).invisible()
        containerView.findViewById<View>(R.id.downloadingAttachmentLoader).show()
    }

    /**
     * Only Downloading shows the loader; every other status falls through to the idle look.
     */
    internal fun renderStatus(status: ChatAttachmentStatus) = when (status) {
        ChatAttachmentStatus.Downloading -> showDownloading()
        else -> showIdle()
    }

    private fun bindBubble(event: ChatMediaUi) {
        applyBubbleStyle(containerView.findViewById<ViewGroup>(R.id.chatItemRootContainer),
            event.isHidden,
            { updateBubbleStyle(event.attachmentIsNextMessageFromSameAuthor) },
            {
                containerView.findViewById<FrameLayout>(R.id.chatItemBubble).background =
                    ContextCompat.getDrawable(
                        containerView.findViewById<RelativeLayout>(R.id.chatItemRootContainer).context,
                        R.drawable.hs_beacon_agent_chat_initial_bubble_bg
                    )
                containerView.findViewById<AvatarView>(R.id.chatItemAuthorAvatar).renderAvatarOrInitials(
                    event.author.profileImageUrl, event.author.initials
                )
                containerView.findViewById<View>(R.id.chatItemAuthorAvatar).show()
            })
    }

    /**
     * grouped comes from attachmentIsNextMessageFromSameAuthor: true picks the middle bubble,
     * false the normal one; the avatar is made invisible either way.
     */
    private fun updateBubbleStyle(grouped: Boolean) {
        containerView.findViewById<View>(R.id.chatItemAuthorAvatar).invisible()
        if (grouped) {
            containerView.findViewById<FrameLayout>(R.id.chatItemBubble).background =
                ContextCompat.getDrawable(
                    containerView.findViewById<RelativeLayout>(R.id.chatItemRootContainer).context,
                    R.drawable.hs_beacon_agent_chat_middle_bubble_bg
                )
        } else {
            containerView.findViewById<FrameLayout>(R.id.chatItemBubble).background =
                ContextCompat.getDrawable(
                    containerView.findViewById<RelativeLayout>(R.id.chatItemRootContainer).context,
                    R.drawable.hs_beacon_agent_chat_normal_bubble_bg
                )
        }
    }
}
