package unnamed

import com.syvolix.client.domain.model.Notification

/**
 * A notification the shopping feed can show in its header, by origin; the feed shows the one of
 * highest [priority]: a coupon before a marketing message before the server's own notifications.
 */
sealed class NotificationItem(val priority: Int) {
    abstract val notification: Notification

    data class CouponItem(override val notification: Notification) : NotificationItem(2)
    data class MarketingItem(override val notification: Notification) : NotificationItem(1)
    data class GenericNotification(override val notification: Notification) : NotificationItem(0)
}
