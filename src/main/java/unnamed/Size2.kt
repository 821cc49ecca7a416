/*
 * Holds a width and a height as Dimension2 values; ZERO has both set to Dimension2.Undefined.
 */
package unnamed

data class Size2(
    val width: Dimension2,
    val height: Dimension2
) {
    override fun toString(): String = "Size(width=$width, height=$height)"

    companion object {
        @JvmField val ZERO = Size2(Dimension2.Undefined, Dimension2.Undefined)
    }
}
