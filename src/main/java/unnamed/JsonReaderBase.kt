package unnamed

/**
 * Base of the JSON readers: [cursor] is the next position to read in [getSource], or -1 at the
 * end. Subclasses implement the token steps; this class classifies characters, reads escaped
 * strings and reports malformed input.
 */
abstract class JsonReaderBase {
    var cursor: Int = 0

    abstract fun getSource(): CharSequence
    abstract fun indexOrEof(position: Int): Int
    abstract fun skipWhitespace(): Int
    abstract fun consumeComma(): Boolean
    abstract fun nextIsValue(): Boolean
    abstract fun readString(): String
    abstract fun peekTokenType(): Byte
    abstract fun expect(expected: Char)

    /** Whether [char] can start a JSON value. */
    protected fun isValueStart(char: Char): Boolean = tokenClassOf(char).let {
        it == TC_OTHER || it == TC_STRING || it == TC_BEGIN_OBJ || it == TC_BEGIN_LIST
    }

    protected fun tokenClassOf(char: Char): Byte = when (char) {
        '"' -> TC_STRING
        ' ', '\n', '\r', '\t' -> TC_WHITESPACE
        ',' -> TC_COMMA
        ':' -> TC_COLON
        '{' -> TC_BEGIN_OBJ
        '}' -> TC_END_OBJ
        '[' -> TC_BEGIN_LIST
        ']' -> TC_END_LIST
        else -> TC_OTHER
    }

    /**
     * Reads the string that starts at [start] and has its first backslash at [escapeAt], up to
     * the closing quote; [cursor] ends after that quote.
     */
    protected fun readEscapedString(source: CharSequence, start: Int, escapeAt: Int): String {
        val sb = StringBuilder().append(source, start, escapeAt)
        var pos = escapeAt
        while (pos < source.length) {
            val c = source[pos++]
            when (c) {
                '"' -> {
                    cursor = pos
                    return sb.toString()
                }
                '\\' -> {
                    if (pos >= source.length) break
                    when (val e = source[pos++]) {
                        'n' -> sb.append('\n')
                        't' -> sb.append('\t')
                        'r' -> sb.append('\r')
                        'b' -> sb.append('\b')
                        'f' -> sb.append('\u000C')
                        'u' -> {
                            if (pos + 4 > source.length) break
                            sb.append(source.substring(pos, pos + 4).toInt(16).toChar())
                            pos += 4
                        }
                        else -> sb.append(e)
                    }
                }
                else -> sb.append(c)
            }
        }
        cursor = pos
        failOnToken(TC_STRING)
    }

    protected fun failOnToken(expected: Byte): Nothing =
        throw IllegalArgumentException("Expected token class $expected at position $cursor in JSON input")

    protected fun reportUnexpected(expected: Char): Nothing =
        throw IllegalArgumentException("Expected '$expected' at position $cursor in JSON input")

    companion object {
        const val TC_OTHER: Byte = 0
        const val TC_STRING: Byte = 1
        const val TC_WHITESPACE: Byte = 3
        const val TC_COMMA: Byte = 4
        const val TC_COLON: Byte = 5
        const val TC_BEGIN_OBJ: Byte = 6
        const val TC_END_OBJ: Byte = 7
        const val TC_BEGIN_LIST: Byte = 8
        const val TC_END_LIST: Byte = 9
        const val TC_EOF: Byte = 10
    }
}
