package unnamed

/**
 * Base of the coroutine intrinsics holders; it has no members of its own.
 */
open class IntrinsicsBase
