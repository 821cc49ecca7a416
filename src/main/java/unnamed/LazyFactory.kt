package unnamed

/**
 * Base of the lazy-value factories; it has no members of its own.
 */
open class LazyFactory
