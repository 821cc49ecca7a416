/*
 * A MarketingNotification becomes a generic MARKETING Notification shown on a WEB screen, with its
 * link stored in params under "url".
 */
package com.syvolix.client.domain.model

import com.syvolix.client.domain.model.Notification.NotificationType
import com.syvolix.client.domain.model.Notification.ScreenType

fun MarketingNotification.toNotification() = Notification(
        _screen = ScreenType.WEB,
        id = MarketingNotification.DEFAULT_ID,
        title = title,
        action = action,
        params = mapOf("url" to url),
        rgb = rgb,
        icon = icon,
        type = NotificationType.MARKETING,
)
