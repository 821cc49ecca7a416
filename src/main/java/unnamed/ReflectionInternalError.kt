package unnamed

/**
 * Reflection met a state it can't handle; a bug, not bad input.
 */
class ReflectionInternalError(message: String) : Error(message)
