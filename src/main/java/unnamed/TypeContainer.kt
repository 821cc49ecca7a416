package unnamed

/**
 * Where declarations and their types come from, e.g. a class file.
 */
interface TypeContainer
