/*
 * Each subtype wraps a notification with a fixed priority: Default 0, High 3, Critical 4.
 */
package unnamed

import com.syvolix.client.domain.model.Notification

sealed class NotificationEvent(val priority: Int) {
    class Default(val notification: Notification) : NotificationEvent(0)
    class High(val notification: Notification) : NotificationEvent(3)
    class Critical(val notification: Notification) : NotificationEvent(4)
}
