package unnamed

/**
 * The JVM primitive types.
 */
enum class Sort { BOOLEAN, CHAR, BYTE, SHORT, INT, FLOAT, LONG, DOUBLE }
