package unnamed

/**
 * Tells the size an image is to be loaded at; it may wait until that size is known.
 */
interface SizeSource {
    suspend fun size(): Size2
}

/** A pixel dimension; [Dimension2.Undefined] stands for no limit. */
fun fromPx(px: Int): Dimension2 = Dimension2.Pixels(px)

/** True when neither side is known. */
fun Size2.isUnspecified(): Boolean = width == Dimension2.Undefined && height == Dimension2.Undefined

/** The pixels of this side; an undefined side counts as unbounded when fitting and as none when filling. */
fun Dimension2.scaledDimension(scale: ScaleMode): Int = when (this) {
    is Dimension2.Pixels -> pixels
    Dimension2.Undefined -> if (scale == ScaleMode.FIT) Int.MAX_VALUE else Int.MIN_VALUE
}
