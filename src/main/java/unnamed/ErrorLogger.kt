package unnamed

/**
 * [ErrorReporter] under the name the tasks log through.
 */
typealias ErrorLogger = ErrorReporter
