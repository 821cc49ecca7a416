/*
 * Two sizing modes, Wrap and Expand, for internal layout code.
 */
package unnamed

internal enum class LayoutSizing {
    Wrap,
    Expand,
}
