package unnamed

/**
 * Where a type occurs, which decides how it may be substituted.
 */
enum class TypePosition { INVARIANT, IN_VARIANCE, OUT_VARIANCE }
