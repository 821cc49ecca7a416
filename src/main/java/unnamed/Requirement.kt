package unnamed

/**
 * A version requirement a declaration carries.
 */
interface Requirement
