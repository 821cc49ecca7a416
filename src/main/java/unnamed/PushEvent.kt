package unnamed

/** A generic push's payload, handed to the open home screen instead of a notification. */
class PushEvent(val data: Map<String, String>)
