/*
 * Reads an integer setting from an io.ktor.utils.io system property.
 */
package unnamed

internal object SystemPropertyReader {
    fun getSystemPropertyInt(name: String, default: Int): Int {
        val value = try {
            System.getProperty("io.ktor.utils.io.$name")
        } catch (cause: SecurityException) {
            null
        }

        // An unset or non-integer value, or one blocked by a security manager, gives the default.
        return value?.toIntOrNull() ?: default
    }
}
