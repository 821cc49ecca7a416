package unnamed

/**
 * Reads the integer system property `io.ktor.utils.io.<name>`, falling back to [default]
 * when it is missing, not readable or not a number.
 */
internal fun getIntProperty(name: String, default: Int): Int {
    try {
        // A value with surrounding spaces is not trimmed, so " 8" yields the default.
        return System.getProperty("io.ktor.utils.io.$name")?.toIntOrNull() ?: default
    } catch (securityException: SecurityException) {
        // Access to properties may be denied
        return default
    }
}
