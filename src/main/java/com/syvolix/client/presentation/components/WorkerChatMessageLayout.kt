/*
 * Renders a horizontal chat preview for the worker handling a cart: an avatar with a
 * pending-message badge, a title with an emoji, the message text and a chat button. bindCart feeds
 * the cart's worker message and the chat flags into four setup methods, which can also be called
 * one by one. The badge, the message mask and the alternate title all follow one rule:
 * chatAvailable is true and isPositive() holds for chatPending.
 */
package com.syvolix.client.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.syvolix.client.R
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.WorkerMessage
import com.syvolix.client.domain.model.hasDriver
import unnamed.ComponentWorkerChatLayoutBinding
import unnamed.getDrawable
import unnamed.getString
import unnamed.isPositive
import unnamed.loadImage
import unnamed.setHorizontal
import unnamed.setVisible
import unnamed.workerPictureUrl

class WorkerChatMessageLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    // Icon shown for each emoji a worker message may carry
    val emojiIcons = mapOf(
        "👋" to R.drawable.ic_emoji_wave,
        "🚗" to R.drawable.ic_emoji_driving,
        "🏡" to R.drawable.ic_emoji_home,
        "💪" to R.drawable.ic_emoji_flexed_bicep,
        "\uD83D\uDE13" to R.drawable.ic_emoji_pensive,
        "🛒" to R.drawable.ic_emoji_shopping_cart,
    )

    val binding = ComponentWorkerChatLayoutBinding.inflate(LayoutInflater.from(context), this)

    init {
        setHorizontal()
    }

    fun bindCart(
        cart: Cart,
        visible: Boolean,
        chatAvailable: Boolean,
        chatPending: Long,
        onClick: () -> Unit
    ) {
        val message = cart.cartProgress.workerMessage
        setupAvatar(cart, chatAvailable, chatPending)
        setupTitle(message, chatAvailable, chatPending)
        setupMessage(message, chatAvailable, chatPending)
        setupButton(visible, chatAvailable, onClick)
    }

    fun setupButton(
        visible: Boolean,
        chatAvailable: Boolean,
        onClick: () -> Unit
    ) {
        binding.messageButton.apply {
            // The button text depends only on chatAvailable, while its visibility comes from
            // visible. A hidden button therefore still gets its text and a fresh listener.
            val textResId = if (chatAvailable) R.string.chat_button_title else R.string.start_chat_button_title
            text = getString(textResId)
            setVisible(visible)
            setOnClickListener { onClick() }
        }
    }

    fun setupAvatar(cart: Cart, chatAvailable: Boolean, chatPending: Long) {
        binding.apply {
            // The driver is used whenever hasDriver() holds; otherwise the shopper's picture is
            // shown.
            val worker = if (cart.hasDriver()) cart.driver else cart.shopper
            val avatarUrl = worker.workerPictureUrl(context)
            avatarImage.loadImage(avatarUrl, R.drawable.ic_worker_placeholder)
            // The count is written even while hidden. With chatAvailable true and chatPending 3
            // the badge shows 3; with chatPending 0 it is hidden.
            pendingCount.text = chatPending.toString()
            pendingCount.setVisible(chatAvailable.and(chatPending.isPositive()))
        }
    }

    fun setupMessage(message: WorkerMessage, chatAvailable: Boolean, chatPending: Long) {
        binding.apply {
            messageText.text = message.message
            messageMaskView.setVisible(chatAvailable.and(chatPending.isPositive()))
        }
    }

    fun setupTitle(message: WorkerMessage, chatAvailable: Boolean, chatPending: Long) {
        binding.apply {
            // When an available chat has pending messages, the title becomes the question prompt
            // instead of the message's own title.
            messageTitle.text = if (chatAvailable && chatPending.isPositive()) {
                getString(R.string.have_question_title)
            } else {
                message.title
            }
            // An emoji not found in emojiIcons falls back to the shopping cart icon.
            emoji.setImageDrawable(getDrawable(emojiIcons[message.emoji] ?: R.drawable.ic_emoji_shopping_cart))
        }
    }
}
