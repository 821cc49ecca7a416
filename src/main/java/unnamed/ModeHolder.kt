/*
 * Holds the top-level default mode, which is Mode.None.
 */
package unnamed

val defaultMode: Mode = Mode.None
