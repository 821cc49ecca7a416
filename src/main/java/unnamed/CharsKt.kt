/*
 * On a character with no case, such as a digit, isLowerCase still returns true.
 */
package unnamed

internal fun Char.isLowerCase(): Boolean = lowercaseChar() == this

internal fun String.toCharArray(): CharArray {
    val result = CharArray(length)
    for (i in result.indices) {
        result[i] = this[i]
    }

    return result
}
