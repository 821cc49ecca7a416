package unnamed

/**
 * Posted on the event bus when the user's postal code, and with it the stores offered, changed.
 */
object ShopRefreshEvent
