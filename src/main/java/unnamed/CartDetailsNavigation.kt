package unnamed

/** A cart's details: the cart in the order history, [HistoryCartDestination]. */
typealias CartDetailsNavigation = HistoryCartDestination
