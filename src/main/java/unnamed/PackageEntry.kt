package unnamed

/**
 * A package part found by a class finder.
 */
interface PackageEntry
