/*
 * Builds size variants of an image URL by suffixing the extension; the aliases are other names for
 * this interface.
 */
package unnamed

interface ImageUrlVariants {

    /**
     * Replaces every occurrence, so "a.png" becomes "a_s.png".
     */
    fun String.smallUrl(): String {
        return this.replace(".jpg", "_s.jpg")
            .replace(".png", "_s.png")
    }

    fun String.xlUrl(): String {
        return this.replace(".jpg", "_xl.jpg")
            .replace(".png", "_xl.png")
    }
}

/** The picture-size variants under the names the models use. */
typealias ImageSizes = ImageUrlVariants
typealias Resizable = ImageUrlVariants
typealias IConvertablePictureSize = ImageUrlVariants
