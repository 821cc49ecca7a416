package unnamed

/**
 * A compiled Kotlin class found by a class finder.
 */
interface KotlinClass
