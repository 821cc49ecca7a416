/*
 * Decides by priority and optional tag whether a log entry passes.
 */
package unnamed

internal interface LogFilter {
  fun isLoggable(priority: Priority, tag: String?): Boolean
}
