package unnamed

/** An order status push's screen: the pushed cart in the order history, [HistoryCartDestination]. */
typealias OrderIntentBuilder = HistoryCartDestination
