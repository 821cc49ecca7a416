/*
 * Renders one image message row. bind casts the wrapper, then sets up the avatar, image, sender
 * header, status or time footer, and click listener on views from item_message_image. A holder is
 * reused across binds, so each setup step sets visibility and text every time; otherwise a
 * recycled row would keep the old message's state. setLayoutSide aligns the image, header and
 * footer to the owner's side or the other side.
 */
package com.rennevio.chat.ui.chat.adapters.holders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.rennevio.chat.models.Message
import com.rennevio.chat.models.User
import com.rennevio.chat.ui.R
import com.rennevio.chat.ui.chat.adapters.ChatAdapter
import com.rennevio.chat.ui.chat.adapters.ChatAdapterListener
import com.rennevio.chat.ui.chat.adapters.ChatWrapper
import com.rennevio.chat.ui.chat.adapters.inflate
import com.rennevio.chat.ui.chat.commons.ImageLoader
import com.rennevio.chat.ui.chat.commons.toViewVisibility
import java.text.DateFormat
import java.util.Locale

class MessageImageViewHolder private constructor(
    private val containerView: View,
    private val callback: ChatAdapterListener
) : ChatAdapter.ViewHolder(containerView) {

    /**
     * Each lookup runs on first use in bind, and the result is cached for every later bind.
     */
    private val messageLayout by lazy { containerView.findViewById<LinearLayout>(R.id.message_layout) }
    private val messageImageView by lazy { containerView.findViewById<ImageView>(R.id.message_image) }
    private val messageErrorImageView by lazy { containerView.findViewById<ImageView>(R.id.message_text_error) }
    private val messageHeaderTextView by lazy { containerView.findViewById<TextView>(R.id.message_header) }
    private val messageFooterTextView by lazy { containerView.findViewById<TextView>(R.id.message_footer) }
    private val avatarImageView by lazy { containerView.findViewById<ImageView>(R.id.avatar_view) }

    /**
     * Each bind replaces the previous listener. The new one captures the current message, so a
     * recycled row reports the message it now shows.
     */
    private fun setupAction(owner: User, message: Message, callback: ChatAdapterListener) {
        messageLayout.isClickable = true
        messageLayout.isFocusable = true
        messageLayout.setOnClickListener {
            callback.onMessageClick(owner, message)
        }
    }

    private fun setupMessageAvatar(owner: User, avatar: String, message: Message, footerOfGroup: Boolean) {
        // The avatar is visible only on the last message of a group, when there is an avatar, and
        // only for other people's messages. owner.type.isWorker is passed to toViewVisibility as
        // it stands.
        avatarImageView.visibility = (footerOfGroup && avatar.isNotEmpty() && message.author != owner.id)
            .toViewVisibility(owner.type.isWorker)
        // The load runs even when the avatar is hidden.
        ImageLoader.get()
            .placeholder(R.drawable.ic_chat_avatar)
            .load(avatar)
            .transformToCircle()
            .into(avatarImageView)
    }

    private fun setupMessageFooter(owner: User, message: Message, footerOfGroup: Boolean) {
        setLayoutSide(messageFooterTextView, owner, message)
        // Sending takes precedence, then error, then the time. Status text shows even in
        // mid-group, while the time shows only on a group's footer. Example: a mid-group message
        // with an error still shows the error text.
        when {
            message.status.isSending -> {
                messageFooterTextView.visibility = View.VISIBLE
                messageFooterTextView.text = messageFooterTextView.context.getString(R.string.chat_message_status_sending)
            }
            message.status.isError -> {
                messageFooterTextView.visibility = View.VISIBLE
                messageFooterTextView.text = messageFooterTextView.context.getString(R.string.chat_message_status_error)
            }
            else -> {
                messageFooterTextView.visibility = footerOfGroup.toViewVisibility()
                messageFooterTextView.text = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).format(message.date)
            }
        }
    }

    private fun setupMessageHeader(owner: User, name: String, message: Message, headerOfGroup: Boolean) {
        messageHeaderTextView.text = name
        // The name shows only on the first message of a group, and never on the owner's own
        // messages.
        messageHeaderTextView.visibility = (headerOfGroup && name.isNotEmpty() && message.author != owner.id).toViewVisibility()
        setLayoutSide(messageHeaderTextView, owner, message)
    }

    private fun setupMessageImage(owner: User, message: Message) {
        ImageLoader.get()
            .error(R.drawable.ic_chat_broken_image)
            .load(message.media)
            .into(messageImageView)
        // The error marker is tied to the message status, not to the image load. A failed load
        // shows the broken image drawable instead.
        messageErrorImageView.visibility = message.status.isError.toViewVisibility()
        setLayoutSide(messageLayout, owner, message)
    }

    override fun bind(owner: User, element: ChatWrapper) {
        // Throws ClassCastException for any other wrapper. This holds only because
        // onCreateViewHolder creates this holder just for the IMAGE ordinal.
        val wrapper = element as ChatWrapper.MessageImageWrapper
        val name = wrapper.name
        val avatar = wrapper.avatar
        val message = wrapper.message
        val headerOfGroup = wrapper.headerOfGroup
        val footerOfGroup = wrapper.footerOfGroup
        setupMessageAvatar(owner, avatar, message, footerOfGroup)
        setupMessageImage(owner, message)
        setupMessageHeader(owner, name, message, headerOfGroup)
        setupMessageFooter(owner, message, footerOfGroup)
        setupAction(owner, message, callback)
    }

    companion object {
        fun create(parent: ViewGroup, callback: ChatAdapterListener): MessageImageViewHolder {
            // The view is inflated with the parent but not attached, since RecyclerView attaches
            // holder views itself.
            return MessageImageViewHolder(parent.inflate(R.layout.item_message_image), callback)
        }
    }
}
