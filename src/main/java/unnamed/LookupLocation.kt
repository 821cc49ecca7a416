package unnamed

/**
 * Where a member lookup comes from; it only serves diagnostics.
 */
interface LookupLocation
