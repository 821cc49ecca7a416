package unnamed

import java.lang.ref.WeakReference

/**
 * A cache key for a class loader that does not keep the loader alive. Two keys are equal when they
 * hold the same loader; the strong reference only keeps it alive while its entry is being made.
 */
internal class ClassLoaderKey(classLoader: ClassLoader) {
    private val ref = WeakReference(classLoader)
    private val identityHashCode = System.identityHashCode(classLoader)
    private var strongReference: ClassLoader? = classLoader

    fun setStrongReference(classLoader: ClassLoader?) {
        strongReference = classLoader
    }

    override fun equals(other: Any?): Boolean = other is ClassLoaderKey && ref.get() === other.ref.get()

    override fun hashCode(): Int = identityHashCode

    override fun toString(): String = ref.get()?.toString() ?: "<null>"
}

/** The class's loader, or the system loader for classes loaded by the bootstrap loader. */
internal val Class<*>.safeClassLoader: ClassLoader
    get() = classLoader ?: ClassLoader.getSystemClassLoader()
