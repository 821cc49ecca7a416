/*
 * Names the two orientations, horizontal and vertical.
 */
package unnamed

public enum class Orientation {
    /**
     * 横向.
     */
    Horizontal,

    /**
     * 纵向.
     */
    Vertical,
}
