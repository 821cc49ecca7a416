package unnamed

/**
 * [ErrorReporter] under the name the tasks use.
 */
typealias ErrorReporter2 = ErrorReporter
