package unnamed

/**
 * A type argument as written at a use site.
 */
interface TypeArgument
