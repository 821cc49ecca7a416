/*
 * A header value with its parameters: it looks up a parameter by name and renders the whole value
 * as text.
 */
package unnamed

public abstract class HeaderValueWithParameters(
    public val content: String,
    public val parameters: List<HeaderValueParam> = emptyList()
) {
    /**
     * Names are matched without regard to case; the first match wins, and null means that no
     * parameter has the name.
     */
    public fun getParameter(name: String): String? {
        for (i in parameters.indices) {
            if (parameters[i].name.equals(name, true)) {
                return parameters[i].value
            }
        }

        return null
    }

    override fun toString(): String {
        if (parameters.isEmpty()) return content
        // The capacity counts 3 extra characters per parameter for "; " and "=", for example
        // "text/plain" with charset=utf-8 gives 10 + (7 + 5 + 3) = 25; quoted values can make the
        // text longer.
        val size = content.length + parameters.sumBy { it.name.length + it.value.length + 3 }

        return buildString(size) {
            append(content)
            for (i in parameters.indices) {
                val param = parameters[i]
                append("; ")
                append(param.name)
                append("=")
                val paramValue = param.value
                // Only values that need quoting are quoted; names are always written unchanged.
                if (paramValue.requiresQuoting()) {
                    append(paramValue.quote())
                } else {
                    append(paramValue)
                }
            }
        }
    }

    public companion object
}
