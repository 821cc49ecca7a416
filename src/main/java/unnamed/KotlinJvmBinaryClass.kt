package unnamed

/**
 * A Kotlin class read from a JVM class file.
 */
interface KotlinJvmBinaryClass
