package unnamed

/**
 * HTTP token manipulation routines
 */

private val SEPARATORS = setOf('(', ')', '<', '>', '@', ',', ';', ':', '\\', '"', '/', '[', ']', '?', '=', '{','}', ' ', '\t', '\n', '\r')

/**
 * An empty string must be quoted to survive as a value. An already quoted string is left as is.
 * Any separator forces quoting.
 */
private fun String.needsQuoting() : Boolean {
    when {
        isEmpty() -> return true
        isQuoted() -> return false
        any { it in SEPARATORS } -> return true
        else -> return false

    }
}

private fun String.isQuoted(): Boolean {
    // The minimum case: empty string w/out anything inside
    if (length < 2) {
        return false
    }
    // First and Last must be DQuotes, otherwise it isn't quoted
    if (first()!= '\"' || last() != '\"') {
        return false
    }
    // Every inner DQuote must be escaped by an odd number of backslashes
    var i = 1
    // The last character is a quote, so indexOf always finds one and the loop ends at lastIndex.
    while (true) {
        val pos = indexOf('"', i)
        if (pos == lastIndex) {
            return true
        }
        var n = 0
        // Counts backslashes right before the quote; index 0 is a quote, so counting stops there.
        while (get(pos - n - 1) == '\\') {
            n++
        }

        // Was it escaped?
        if (n % 2 != 0) {
            i = pos + 1
            continue
        }
        return false

    }

}

private fun String.appendQuoted(buffer: StringBuilder) {
    // Start the Quote
    buffer.append("\"")

    // Escape backslashes, quotes and control characters
    for (c in this) {
        when (c) {
            '\n' -> buffer.append("\\n")
            '\r' -> buffer.append("\\r")
            '\t' -> buffer.append("\\t")
            '"' -> buffer.append("\\\"")
            '\\' -> buffer.append("\\\\")
            else -> buffer.append(c)
        }
    }
    buffer.append("\"")
}

public fun String.requiresQuoting(): Boolean {
    return needsQuoting()
}

/**
 * Always wraps, even an already quoted string, so call requiresQuoting first. For example, a b
 * becomes "a b".
 */
public fun String.quote(): String {
    val builder = StringBuilder()
    appendQuoted(builder)
    return builder.toString()
}
