package unnamed

/**
 * A [Task] that does blocking work (network, disk) and posts its result through [UiThread].
 */
interface BackgroundTask : Task
