package unnamed

/**
 * Holds the lazily computed values of a descriptor tree.
 */
interface StorageManager
