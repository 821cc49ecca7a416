package unnamed

import androidx.annotation.Px

/**
 * A closed set of sizes: either a positive pixel count or Undefined.
 */
sealed class Dimension2(){

    /**
     * A size in pixels; must be greater than zero.
     */
    class Pixels(@param:Px val pixels: Int) : Dimension2() {
        init {
            // Zero or negative sizes throw here, so every Pixels instance holds a positive count.
            require(pixels > 0) { "px must be > 0." }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Pixels && pixels == other.pixels
        }

        /**
         * The pixel count itself is the hash, which matches equals.
         */
        override fun hashCode(): Int {
            return pixels
        }

        override fun toString(): String = pixels.toString()
    }

    /**
     * A size that is not defined.
     */
    object Undefined : Dimension2() {
        override fun toString() = "Dimension.Undefined"
    }

}
