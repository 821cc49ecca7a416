package unnamed

/**
 * What reflection keeps per class loader.
 */
internal class ClassLoaderInfo private constructor(val classLoader: ClassLoader) {
    companion object {
        fun create(classLoader: ClassLoader): ClassLoaderInfo = ClassLoaderInfo(classLoader)
    }
}
