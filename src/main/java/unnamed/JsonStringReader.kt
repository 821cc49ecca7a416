/*
 * Reads JSON straight from an in-memory string by moving the cursor inherited from JsonReaderBase,
 * where a cursor of -1 means the input is exhausted. The methods skip spaces, newlines, carriage
 * returns and tabs before looking at the next character. They leave the cursor just past whatever
 * they consume.
 */
package unnamed

internal class JsonStringReader(private val source: String) : JsonReaderBase() {
	override fun getSource(): String = source

	override fun indexOrEof(position: Int): Int = if (position >= source.length) -1 else position

	override fun skipWhitespace(): Int {
		var pos = cursor
		if (pos == -1) return pos

		while (pos < source.length) {
			val char = source[pos]
			if (char == ' ' || char == '\n' || char == '\r' || char == '\t') {
				++pos
			} else {
				break
			}
		}

		cursor = pos
		return pos
	}

	override fun consumeComma(): Boolean {
		val pos = skipWhitespace()
		// If only whitespace remains, pos equals source.length and no comma is consumed.
		if (pos == source.length || pos == -1) return false
		if (source[pos] == ',') {
			++cursor
			return true
		}
		return false
	}

	override fun nextIsValue(): Boolean {
		var pos = cursor
		if (pos == -1) return false
		while (pos < source.length) {
			val char = source[pos]
			if (char == ' ' || char == '\n' || char == '\r' || char == '\t') {
				++pos
			} else {
				cursor = pos
				return isValueStart(char)
			}
		}
		cursor = pos
		return false
	}

	override fun readString(): String {
		expect('"')
		val pos = cursor
		// As a fast path, when no backslash appears before the next quote, the text is sliced out
		// directly. Otherwise readEscapedString continues from the first backslash.
		val nextQuote = source.indexOf('"', pos)
		if (nextQuote == -1) {
			failOnToken(1)
		}
		for (i in pos until nextQuote) {
			if (source[i] == '\\') {
				return readEscapedString(source, cursor, i)
			}
		}
		cursor = nextQuote + 1
		return source.substring(pos, nextQuote)
	}

	override fun peekTokenType(): Byte {
		val source = getSource()
		var token: Byte
		do {
			val pos = cursor
			// Returns 10 once input runs out, and the loop keeps skipping characters whose token
			// class is 3.
			if (pos == -1 || pos >= source.length) return 10
			token = tokenClassOf(source[cursor++])
		} while (token == 3.toByte())
		return token
	}

	override fun expect(expected: Char) {
		if (cursor == -1) reportUnexpected(expected)
		while (cursor < source.length) {
			when (source[cursor++]) {
				' ', '\n', '\r', '\t' -> continue
				expected -> return
				else -> reportUnexpected(expected)
			}
		}
		reportUnexpected(expected)
	}
}
