/*
 * Appends one element, using the transform when given, otherwise appending null, CharSequence or
 * Char directly and anything else via toString.
 */
package unnamed

object AppendUtils {
    fun <T> Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?) {
        when {
            transform != null -> append(transform(element))
            element == null || element is CharSequence -> append(element as CharSequence?)
            element is Char -> append(element)
            else -> append(element.toString())
        }
    }
}
