/*
 * Subclass of ValueTracker that adds and overrides nothing.
 */
package unnamed

internal class NoOpTracker : ValueTracker()
