package unnamed

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.updatePadding
import com.melvinia.beacon.internal.presentation.ui.chat.ChatEvent
import com.melvinia.beacon.ui.R

/**
 * A row of the live chat. A bubble under one of the same author sits closer to it and takes the
 * grouped shape; the first bubble of a run takes the opening shape.
 */
abstract class BaseViewHolder2<T>(containerView: View) : BaseViewHolder<T>(containerView) {

    /** The row's view. */
    open val containerView: View
        get() = itemView

    /** Runs [groupedStyle] for a bubble grouped with the one above, else [openingStyle]. */
    fun applyBubbleStyle(container: ViewGroup, grouped: Boolean, groupedStyle: () -> Unit, openingStyle: () -> Unit) {
        alignWithParent(container, grouped)
        if (grouped) groupedStyle() else openingStyle()
    }

    fun alignWithParent(container: ViewGroup, followUp: Boolean) {
        val space = container.resources.getDimensionPixelSize(if (followUp) R.dimen.hs_beacon_chat_grouped_space else R.dimen.hs_beacon_chat_space)
        container.updatePadding(top = space)
    }
}

/** A line between the chat's messages: an agent joined or left, the chat ended. */
class LineItemViewHolder(containerView: View) : BaseViewHolder2<ChatEventMessage>(containerView) {
    override fun bind(element: ChatEventMessage) {
        itemView.findViewById<TextView>(R.id.chatItemMessage).text = (element as? ChatEvent)?.body
    }
}

/**
 * An attachment shown by its name; [onTap] gets its address and the tapped view, and a customer's
 * failed upload goes to [failsListener].
 */
open class MediaViewHolder(
    containerView: View,
    private val onTap: ((String, View) -> Unit)? = null,
    private val failsListener: ((ChatMediaUi) -> Unit)? = null
) : BaseViewHolder2<ChatEventMessage>(containerView) {
    override fun bind(element: ChatEventMessage) {
        val media = element as ChatMediaUi
        itemView.findViewById<TextView>(R.id.attachmentName).apply {
            text = media.name
            setOnClickListener { view ->
                if (media.status == com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus.FAILED) failsListener?.invoke(media)
                else onTap?.invoke(media.url, view)
            }
        }
    }
}

class AgentImageAttachmentViewHolder(containerView: View, onTap: (String, View) -> Unit) : MediaViewHolder(containerView, onTap)

class CustomerImageAttachmentViewHolder(containerView: View, failsListener: (ChatMediaUi) -> Unit, onTap: (String, View) -> Unit) :
    MediaViewHolder(containerView, onTap, failsListener)

class AgentUnfurledMediaViewHolder(containerView: View) : MediaViewHolder(containerView)

class CustomerUnfurledMediaViewHolder(containerView: View) : MediaViewHolder(containerView)

object ViewUtils2 {
    @JvmStatic
    fun hide(view: View) = view.hide()

    @JvmStatic
    fun invisible(view: View) = view.invisible()

    @JvmStatic
    fun show2(view: View) = view.show()

    /** Shows [view] by raising its opacity from nothing. */
    @JvmStatic
    fun fadeIn(view: View) {
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(200L).start()
    }
}

/** The frame animation of an image view (the agent's typing dots). */
object ImageViewAnimations {
    @JvmStatic
    fun startAnimation(view: ImageView, drawableRes: Int, show: Boolean) {
        view.setImageResource(drawableRes)
        if (show) view.show()
        (view.drawable as? AnimationDrawable)?.start()
    }

    @JvmStatic
    fun stopAnimation(view: ImageView, hide: Boolean) {
        (view.drawable as? AnimationDrawable)?.stop()
        if (hide) view.hide()
    }
}
