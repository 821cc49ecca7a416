package unnamed

/** When a counter badge (e.g. the unread messages of an order's chat) shows. */
object BadgeRules {
    /** Only a positive count shows; zero hides the badge. */
    fun shouldShow(count: Long): Boolean = count.isPositive()
}
