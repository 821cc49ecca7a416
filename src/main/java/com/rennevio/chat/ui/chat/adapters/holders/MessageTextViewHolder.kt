/*
 * Renders one text message row in the chat list, styling it by whether the message author equals
 * the owner's id and by the message status. bind casts the element to MessageTextWrapper, then
 * runs the avatar, text, header, footer and click steps in turn, each writing its own views. The
 * view lookups are lazy and cached for the life of the holder. Holders are reused for different
 * messages, so each step sets its text, visibility and clickability on every call rather than only
 * when a state changes.
 */
package com.rennevio.chat.ui.chat.adapters.holders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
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

class MessageTextViewHolder private constructor(
        private val containerView: View,
        private val callback: ChatAdapterListener
) : ChatAdapter.ViewHolder(containerView) {

    companion object {
        fun create(parent: ViewGroup, callback: ChatAdapterListener): MessageTextViewHolder {
            // The constructor is private, so this factory is the only way to build the holder; it
            // inflates item_message_text into the given parent.
            return MessageTextViewHolder(parent.inflate(R.layout.item_message_text), callback)
        }
    }

    private val messageLayout by lazy { containerView.findViewById<LinearLayout>(R.id.message_layout) }
    private val messageTextView by lazy { containerView.findViewById<TextView>(R.id.message_text) }
    private val messageErrorImageView by lazy { containerView.findViewById<ImageView>(R.id.message_text_error) }

    private val messageHeaderTextView by lazy { containerView.findViewById<TextView>(R.id.message_header) }
    private val messageFooterTextView by lazy { containerView.findViewById<TextView>(R.id.message_footer) }

    private val avatarImageView: ImageView by lazy { containerView.findViewById<ImageView>(R.id.avatar_view) }

    override fun bind(owner: User, element: ChatWrapper) {
        // Throws ClassCastException if the adapter sends any other wrapper type to this holder.
        val wrapper = element as ChatWrapper.MessageTextWrapper

        val name = wrapper.name
        val avatar = wrapper.avatar
        val message = wrapper.message

        val headerOfGroup = wrapper.headerOfGroup
        val footerOfGroup = wrapper.footerOfGroup

        setupMessageAvatar(owner, avatar, message, footerOfGroup)
        setupMessageText(owner, message)
        setupMessageHeader(owner, name, message, headerOfGroup)
        setupMessageFooter(owner, message, footerOfGroup)
        setupAction(owner, message, callback)
    }

    private fun setupAction(owner: User, message: Message, callback: ChatAdapterListener) {
        // Only the owner's own failed messages become clickable, so a tap hands the message to
        // onMessageClick; the footer shows the retry text in that same case.
        if (message.author == owner.id && message.status.isError) {
            messageLayout.isClickable = true
            messageLayout.isFocusable = true

            messageLayout.setOnClickListener { callback.onMessageClick(owner, message) }
        } else {
            messageLayout.isClickable = false
            messageLayout.isFocusable = false
        }
    }

    private fun setupMessageAvatar(owner: User, avatar: String, message: Message, footerOfGroup: Boolean) {
        // The avatar shows only on the last message of a group, with a non-empty URL, from someone
        // other than the owner. When hidden, a worker owner gets GONE and any other owner gets
        // INVISIBLE, which keeps the avatar's space; for example an incoming message in mid-group
        // is INVISIBLE for a non-worker.
        avatarImageView.visibility =
            (footerOfGroup
                    && 0 < avatar.length
                    && message.author != owner.id)
                .toViewVisibility(owner.type.isWorker)

        // The load runs even when the avatar is hidden; for an empty URL ImageLoader only sets the
        // placeholder.
        ImageLoader.get()
            .placeholder(R.drawable.ic_chat_avatar)
            .load(avatar)
            .transformToCircle()
            .into(avatarImageView)
    }

    private fun setupMessageFooter(owner: User, message: Message, footerOfGroup: Boolean) {
        setLayoutSide(messageFooterTextView, owner, message)

        // Sending and error states always show the footer, whatever footerOfGroup says; only a
        // settled message limits its time stamp to the last message of a group.
        if (message.status.isSending) {
            messageFooterTextView.visibility = View.VISIBLE
            messageFooterTextView.text = messageFooterTextView.context.getString(R.string.chat_message_status_sending)
        } else if (message.status.isError) {
            messageFooterTextView.visibility = View.VISIBLE
            messageFooterTextView.text = messageFooterTextView.context.getString(R.string.chat_message_status_retry)
        } else {
            messageFooterTextView.visibility = footerOfGroup.toViewVisibility()
            // Short time style in the device locale, such as 3:05 PM under an English US locale.
            messageFooterTextView.text = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).format(message.date)
        }
    }

    private fun setupMessageHeader(owner: User, name: String, message: Message, headerOfGroup: Boolean) {
        messageHeaderTextView.text = name

        // The name appears only on the first message of a group from another author, and only when
        // it is non-empty.
        messageHeaderTextView.visibility =
                (0 < name.length && headerOfGroup && message.author != owner.id).toViewVisibility()

        setLayoutSide(messageHeaderTextView, owner, message)
    }

    private fun setupMessageText(owner: User, message: Message) {
        messageTextView.text = message.message

        messageTextView.setBackgroundResource(
                when (message.author) {
                    owner.id -> R.drawable.chat_message_background_owner
                    else -> R.drawable.chat_message_background
                }
        )

        messageTextView.setTextColor(
                ContextCompat.getColor(
                        messageTextView.context,
                        when(message.author) {
                            owner.id -> R.color.chat_textDark
                            else -> R.color.chat_textLightSemiDarker
                        }
                )
        )

        // The error icon follows isError alone, so it shows on failed messages from either side.
        messageErrorImageView.visibility = message.status.isError.toViewVisibility()

        setLayoutSide(messageLayout, owner, message)
    }
}
