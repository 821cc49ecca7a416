package unnamed

/** Posted when an order changed elsewhere: an open order detail reloads its cart. */
class OrderUpdatedEvent

/** Posted (sticky) to send the open screens back home. */
class OpenHomeEvent
