package unnamed

/**
 * Marks declarations that are classifiers with a name.
 */
interface Named
