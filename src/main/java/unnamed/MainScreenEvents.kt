package unnamed

/** The main screen's tabs load their data again. */
class SyncEvent

class DataChangedEvent

/** The main screen opens the root category. */
class InstanceEvent

/** The main screen empties its back stack, reloads and opens the root category (sticky). */
class ResetEvent
