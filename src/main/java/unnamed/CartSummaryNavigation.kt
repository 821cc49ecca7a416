package unnamed

/** A cart's summary: the order details screen (code, address, delivery time, payment, total), [HistoryDetailInfoDestination]. */
typealias CartSummaryNavigation = HistoryDetailInfoDestination
