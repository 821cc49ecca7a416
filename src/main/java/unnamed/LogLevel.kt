package unnamed

/**
 * Log levels in rising order: a logger set to a level writes that level and the ones after it.
 * [NOTHING] and [NONE] are both off.
 */
enum class LogLevel { ALL, VERBOSE, DEBUG, INFO, WARN, ERROR, NOTHING, NONE }
