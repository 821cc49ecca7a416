package unnamed

/**
 * The result of resolving a type name.
 */
interface TypeResult
