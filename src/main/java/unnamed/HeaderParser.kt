/*
 * Splits a header value into comma-separated items, each with optional semicolon-separated
 * name=value parameters, and returns them by quality, highest first. parseItem scans one item,
 * parseParameter one parameter, and parseToken or parseQuoted its value; each returns the index
 * where scanning resumes. Item and parameter lists are lazy, so input without items or parameters
 * allocates none.
 */
package unnamed

fun parseHeader(header: String): List<HeaderValue> {
    // The arguments are swapped to sort descending; the stable sort keeps values of equal quality
    // in header order.
    return parse(header).sortedWith { o1, o2 -> compareValues(o2.quality, o1.quality) }
}

private fun parse(text: String): List<HeaderValue> = parseItems(text, false)

private fun parseItems(text: String?, parametersOnly: Boolean): List<HeaderValue> {
    if (text == null) {
        return emptyList()
    }

    val items = lazy(LazyThreadSafetyMode.NONE) { ArrayList<HeaderValue>() }
    var index = 0

    while (index <= text.lastIndex) {
        index = parseItem(text, index, items, parametersOnly)
    }

    return items.orEmpty()
}

@Suppress("NAME_SHADOWING")
private fun parseItem(text: String, startIndex: Int, output: Lazy<ArrayList<HeaderValue>>, parametersOnly: Boolean): Int {
    val parameters = lazy(LazyThreadSafetyMode.NONE) { ArrayList<HeaderParameter>() }

    var index = startIndex
    // With parametersOnly the item is all parameters from its start, so its value is empty.
    var parameterStart: Int? = if (parametersOnly) index else null

    while (index <= text.lastIndex) {
        when (text[index]) {
            ',' -> {
                output.value.add(HeaderValue(text.substringTrimmed(startIndex, parameterStart ?: index), parameters.orEmpty()))
                index++
                return index
            }

            ';' -> {
                if (parameterStart == null) parameterStart = index
                // Resumes just after the parameter's value, so this loop next sees the following
                // ';', ',' or the end of the text.
                index = parseParameter(text, index + 1, parameters)
            }

            else -> {
                if (parametersOnly) {
                    index = parseParameter(text, index, parameters)
                } else {
                    index++
                }
            }
        }
    }

    // The last item has no trailing comma, so it is added here.
    output.value.add(HeaderValue(text.substringTrimmed(startIndex, parameterStart ?: index), parameters.orEmpty()))
    return index
}

@Suppress("NAME_SHADOWING")
private fun parseParameter(text: String, startIndex: Int, parameters: Lazy<ArrayList<HeaderParameter>>): Int {
    var index = startIndex

    while (index <= text.lastIndex) {
        when (text[index]) {
            '=' -> {
                val (newIndex, value) = parseToken(text, index + 1)
                parameters.addParameter(text, startIndex, index, value)
                return newIndex
            }

            ';', ',' -> {
                parameters.addParameter(text, startIndex, index, "")
                return index
            }

            else -> {
                index++
            }
        }
    }

    parameters.addParameter(text, startIndex, index, "")
    return index
}

private fun Lazy<ArrayList<HeaderParameter>>.addParameter(value: String, startIndex: Int, endIndex: Int, parameter: String) {
    val name = value.substringTrimmed(startIndex, endIndex)
    // Blank names, as from ";;" or a trailing ';', are skipped.
    if (name.isEmpty()) return
    this.value.add(HeaderParameter(name, parameter))
}

private fun String.substringTrimmed(startIndex: Int, endIndex: Int): String {
    return this.substring(startIndex, endIndex).trim()
}

private fun parseToken(value: String, startIndex: Int): Pair<Int, String> {
    if (value.length == startIndex) {
        return startIndex to ""
    }

    if (value[startIndex] == '"') {
        return parseQuoted(value, startIndex + 1)
    }

    var index = startIndex
    while (index <= value.lastIndex) {
        when (value[index]) {
            ';', ',' -> {
                return index to value.substringTrimmed(startIndex, index)
            }

            else -> {
                index++
            }
        }
    }

    return index to value.substringTrimmed(startIndex, index)
}

private fun parseQuoted(value: String, quotedTokenStart: Int): Pair<Int, String> {
    var index = quotedTokenStart

    val buffer = StringBuilder()

    while (index <= value.lastIndex) {
        when (value[index]) {
            '"' -> {
                // A quote closes the value only when the next non-space character is ';' or the
                // text ends; other quotes are kept.
                if (isParamEnd(value, index)) {
                    return index + 1 to buffer.toString()
                }

                buffer.append('"')
                index++
            }

            '\\' -> {
                // A backslash escapes the next character only when at least three more characters
                // follow it; otherwise it is kept as a literal backslash.
                if (index < value.lastIndex - 2) {
                    val escaped = value[index + 1]
                    buffer.append(escaped)
                    index += 2
                    continue
                }

                buffer.append("\\")
                index++
            }

            else -> {
                buffer.append(value[index])
                index++
            }
        }
    }

    // an unterminated quoted value keeps its opening quote
    buffer.insert(0, '"')

    return index to buffer.toString()
}

private fun isParamEnd(value: String, index: Int): Boolean {
    var next = index + 1

    while (next < value.length && value[next] == ' ') {
        next++
    }

    return next == value.length || value[next] == ';'
}

private fun <T> Lazy<List<T>>.orEmpty(): List<T> {
    // Reads the lazy list only if something was added, so an untouched lazy never allocates.
    return if (isInitialized()) value else emptyList<T>()
}
