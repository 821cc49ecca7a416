package unnamed

/**
 * Common base of the utility holders; it has no members of its own.
 */
open class BaseUtils
