/*
 * Shows a chat attachment row in one of two states chosen by the event's status: FAILED gets a
 * retry layout, and any other status gets an openable link layout. bind sets the name and then
 * calls bindSent or bindFailed. Each of those clears the click handler and clickability that the
 * other one sets, so a holder bound again in the other state keeps no old handler. The
 * failed-status text comes from a ChatStatusProvider resolved through Koin. The bubble background
 * is set through applyBubbleStyle, which uses item.isMine.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.ui.R

import org.koin.core.component.inject

class AttachmentViewHolder(
  override val containerView: View,
  private val onOpenAttachment: (ChatMediaUi) -> Unit,
  private val attachmentUploadFailsListener: (ChatMediaUi) -> Unit,
  private val throttler: ClickThrottle = ClickThrottle()
) : BaseViewHolder2<ChatMediaUi>(containerView), BeaconKoinComponent {

  /**
   * Koin's inject() is lazy, so the provider is looked up on first access, which is in
   * bindStatusText. A Koin context that can supply ChatStatusProvider must exist by then.
   */
  val viewModel: ChatStatusProvider by inject()

  /**
   * Each of these getters calls findViewById on every access; nothing is cached.
   */
  private val attachmentName: AppCompatTextView
    get() = containerView.findViewById(R.id.attachmentName)

  private val chatItemStatusText: TextView
    get() = containerView.findViewById(R.id.chatItemStatusText)

  private val chatItemRootContainer: ConstraintLayout
    get() = containerView.findViewById(R.id.chatItemRootContainer)

  private val chatItemBubble: FrameLayout
    get() = containerView.findViewById(R.id.chatItemBubble)

  override fun bind(event: ChatMediaUi) {
    attachmentName.text = event.name
    // Only FAILED takes the failed path; every other status, including any added later, is drawn
    // as sent.
    when (event.status) {
      ChatEventStatus.FAILED -> bindFailed(event)
      else -> bindSent(event)
    }
  }

  fun bindSent(mediaUi: ChatMediaUi) {
    chatItemStatusText.hide()

    // setOnClickListener marks a view clickable even when passed null, so clickability is turned
    // off on the next line.
    chatItemRootContainer.setOnClickListener(null)
    chatItemRootContainer.isClickable = false
    // In this state only the name opens the attachment, and taps go through throttler.
    attachmentName.setOnClickListener { onOpenAttachmentClick(mediaUi, it) }

    attachmentName.setTextColor(
      ContextCompat.getColor(
        chatItemRootContainer.context,
        R.color.hs_beacon_text_link_color
      )
    )

    applyNormalBubble(mediaUi)
  }

  /**
   * The roles are reversed from bindSent: the whole row reports the failed upload, and the name is
   * inert and shown in the header color instead of the link color.
   */
  fun bindFailed(mediaUi: ChatMediaUi) {
    chatItemRootContainer.setOnClickListener {
      onUploadFailsClick(mediaUi, it)
    }
    attachmentName.setOnClickListener(null)
    attachmentName.isClickable = false
    attachmentName.setTextColor(
      ContextCompat.getColor(
        chatItemRootContainer.context,
        R.color.hs_beacon_chat_end_text_header_color
      )
    )

    // The status text is shown only in this state; bindSent hides it again.
    bindStatusText()
    applyFailedBubble(mediaUi)
  }

  private fun onOpenAttachmentClick(item: ChatMediaUi, it: View) {
    throttler.runThrottled {
      onOpenAttachment(item)
    }
  }

  /**
   * Unlike opening, this callback is not routed through throttler.
   */
  private fun onUploadFailsClick(item: ChatMediaUi, it: View) {
    attachmentUploadFailsListener(item)
  }

  fun bindStatusText() {
    chatItemStatusText.text = viewModel.failedStatusText()
    chatItemStatusText.show()
  }

  fun applyFailedBubble(item: ChatMediaUi) {
    // applyBubbleStyle uses item.isMine to pick one of the two failed backgrounds. Only the drawables
    // differ from applyNormalBubble.
    applyBubbleStyle(chatItemRootContainer,
      item.isMine,
      {
        chatItemBubble.background = ContextCompat.getDrawable(
          chatItemRootContainer.context,
          R.drawable.hs_beacon_customer_chat_normal_bubble_failed_bg
        )
      },
      {
        chatItemBubble.background = ContextCompat.getDrawable(
          chatItemRootContainer.context,
          R.drawable.hs_beacon_customer_chat_initial_bubble_failed_bg
        )
      })
  }

  /**
   * Called only from bindSent. It passes the same two-lambda shape as applyFailedBubble, but with
   * the non-failed drawables.
   */
  fun applyNormalBubble(item: ChatMediaUi) {
    applyBubbleStyle(chatItemRootContainer,
      item.isMine,
      {
        chatItemBubble.background = ContextCompat.getDrawable(
          chatItemRootContainer.context,
          R.drawable.hs_beacon_customer_chat_normal_bubble_bg
        )
      },
      {
        chatItemBubble.background = ContextCompat.getDrawable(
          chatItemRootContainer.context,
          R.drawable.hs_beacon_customer_chat_initial_bubble_bg
        )
      })
  }
}
