package unnamed

object RgbColorParser {
    /**
     * Converts RGB int array to color value.
     *
     * @param rgbArray int array of RGB values
     * @return color value
     */
    private fun rgbArrayToColor(rgbArray: IntArray): Int {
        // Check if rgbArray contains enough components to convert to a color value
        if (rgbArray.size != 3) {
            // A wrong component count gives 0, which is transparent black.
            return 0
        }

        val alpha = 0xff000000.toInt() // full opacity
        val red = rgbArray[0] shl 16
        val green = rgbArray[1] shl 8
        val blue = rgbArray[2]

        // Example: [255, 128, 0] gives 0xFFFF8000, always fully opaque.
        return red or alpha or green or blue
    }

    /**
     * Converts RGB string to color value.
     *
     * @param rgbString RGB string
     * @return color value
     */
    fun parseRgbString(rgbString: String): Int {
        return rgbArrayToColor(parseIntList(rgbString))
    }

    /**
     * Split and parse comma-delimited string of numbers to an integer array.
     *
     * @param colorString String of comma-delimited numbers
     * @return integer array of numbers
     */
    private fun parseIntList(colorString: String): IntArray {
        // A string with no comma yields an empty array, so the parsed color is 0.
        if (!colorString.contains(",")) {
            return IntArray(0)
        }

        val numberStrings = colorString.split(',').map { it.trim() }
        // Unparsable parts are dropped: "1, x, 2, 3" becomes [1, 2, 3] and is still treated as a
        // valid color.
        val ints: List<Int> = numberStrings.mapNotNull { it.toIntOrNull() }

        return ints.toIntArray()
    }

}
