package unnamed

import java.io.Closeable

/**
 * Similar to standard AutoCloseable interface but specifies additional type param (resource type).
 */
interface Disposable<T> : Closeable {

    /**
     * Returns null when no instance is held.
     */
    abstract fun getInstance(): T?

    abstract fun setInstance(instance: T?)

    /**
     * Also runs from close(), so use {} and try-with-resources release the instance.
     */
    public fun dispose()

    // closing simply disposes the instance
    override fun close() {
        dispose()
    }
}
