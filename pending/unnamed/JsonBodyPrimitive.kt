/*
 * Wraps any value as a JSON primitive holding its toString() text; isString decides whether
 * toString() prints it quoted.
 */
package unnamed

import kotlinx.serialization.json.JsonPrimitive

class JsonBodyPrimitive(body: Any, val isString: Boolean) : JsonPrimitive() {
    /**
     * Text is taken once here, so later changes to the passed object are not seen.
     */
    private val body: String = body.toString()


    override val content: String
        get() = body

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as JsonBodyPrimitive

        // A quoted "1" and a bare 1 are unequal.
        return isString == other.isString && content == other.content
    }

    override fun hashCode(): Int {
        var result = isString.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String {
        return if (isString) {
            buildString { printQuoted(content) }
        } else content
    }
}
