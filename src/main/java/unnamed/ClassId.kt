package unnamed

/**
 * A class's identity: its package and its name within it.
 */
interface ClassId
