/*
 * Adds a static extension that appends several strings in order and returns the same builder for
 * chaining.
 */
package unnamed

internal open class StringBuilderUtils : BaseUtils() {

    companion object {
        @JvmStatic
        fun StringBuilder.appendAll(vararg value: String): StringBuilder {
            for (o in value) {
                append(o)
            }
            return this
        }
    }
}
