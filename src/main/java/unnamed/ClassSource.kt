package unnamed

/**
 * Where compiled classes are looked up.
 */
interface ClassSource
