package unnamed

/**
 * A Java type as reflection models it.
 */
interface TypeModel
