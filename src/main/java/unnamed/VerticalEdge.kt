/*
 * Enum naming the two vertical edges, top and bottom.
 */
package unnamed

enum class VerticalEdge {
    TOP,
    BOTTOM
}
