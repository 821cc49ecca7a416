package unnamed

/** The order has no delivery timeslot to offer. */
class NoTimeslotsException(message: String? = null) : BaseError(message)
