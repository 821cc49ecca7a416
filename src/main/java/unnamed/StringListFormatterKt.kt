/*
 * Joins names for display. An empty list gives an empty string and a single name stands alone. For
 * [A, B, C], the result is "A, " followed by and_string formatted with B and C.
 */
package unnamed

import android.content.Context

fun List<String>.formatNames(context: Context): String {
    var result = ""
    if (isEmpty()) return result
    result += if (size <= 1)
        first()
    else {
        (if (this.size > 2)
            this.dropLast(2).joinToString { it } + ", " else "") +
        String.format(
            context.getStringResource(R.string.and_string),
            this.dropLast(1).last(),
            this.last()
        )
    }
    return result
}
