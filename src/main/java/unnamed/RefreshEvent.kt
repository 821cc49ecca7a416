package unnamed

/** Asks the open screens to load what they show again. */
class RefreshEvent
