package unnamed

/**
 * How strictly nullability annotations are reported.
 */
enum class ReportLevel { IGNORE, WARN, STRICT }
