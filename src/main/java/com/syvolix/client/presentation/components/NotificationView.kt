/*
 * Renders one Notification into an icon, title, message, action button and dismiss button, and
 * routes clicks back through a callback. bind can run again on the same view. Each call resets
 * text, visibility, action color and both click listeners, so nothing from an earlier notification
 * is kept.
 */
package com.syvolix.client.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.syvolix.client.R
import com.syvolix.client.domain.model.Notification
import com.syvolix.client.domain.model.hasAction
import com.syvolix.client.domain.model.hasColor
import unnamed.LayoutNotificationBinding
import unnamed.formatText
import unnamed.loadImage
import unnamed.notificationIconUrl
import unnamed.setVisibleOrGone

class NotificationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: LayoutNotificationBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = LayoutNotificationBinding.inflate(inflater, this, true)
    }

    /**
     * Captured right after inflation, before any bind changes the color. This property must stay
     * below the init block, since binding is unassigned until that block runs.
     */
    private val defaultActionTextColors = binding.actionButton.textColors

    fun bind(
        notification: Notification,
        placeholder: Int = R.drawable.ic_notification_message,
        onClick: (Notification) -> Unit
    ) = with(binding) {
        iconImage.loadImage(
            notification.notificationIconUrl(context), placeholder
        )
        titleView.apply {
            text = formatText(notification.title)
            // An empty title hides the title view, while the message view is always shown.
            setVisibleOrGone(notification.title.isNotEmpty())
        }
        messageView.text = formatText(notification.message)
        actionButton.apply {
            text = notification.action
            // Without a color the button goes back to its default text color.
            if (notification.hasColor()) setTextColor(notification.color)
            else setTextColor(defaultActionTextColors)
            // Passes the notification unchanged, unlike the dismiss button below.
            setOnClickListener { onClick.invoke(notification) }
            setVisibleOrGone(notification.hasAction())
        }
        dismissButton.apply {
            // Reports the notification back marked as dismissed
            setOnClickListener { onClick.invoke(notification.copy(dismissed = true)) }
            setVisibleOrGone(notification.dismissible)
        }
        // Makes the with block, and so bind, return Unit rather than the result of the last apply.
        Unit
    }

}
