package com.syvolix.client.domain.model

import java.util.concurrent.TimeUnit
import unnamed.ZonedTimestamp

/**
 * The chat with the shopper stays open for one day after delivery, as long as the cart's code is
 * shown.
 */
object ChatStateChecker {
    private val OPEN_AFTER_DELIVERY_MILLIS = TimeUnit.DAYS.toMillis(1)

    fun isStillOpen(delivered: ZonedTimestamp): Boolean =
        delivered.hasTime() && System.currentTimeMillis() <= delivered.millis + OPEN_AFTER_DELIVERY_MILLIS
}
