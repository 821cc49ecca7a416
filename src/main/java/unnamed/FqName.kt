package unnamed

/**
 * A fully qualified name such as a package name.
 */
interface FqName
