package unnamed

/**
 * A buffer holder of a fixed [size] with nothing in it.
 */
class EmptyHolder(val size: Int)
