package unnamed

/**
 * Base of the platform compatibility layers; it has no members of its own.
 */
open class CompatCore
