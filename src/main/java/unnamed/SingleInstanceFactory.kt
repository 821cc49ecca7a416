/*
 * Koin instance factory that creates its instance once, stores it, and returns the stored value on
 * every later get until drop or dropAll clears it.
 */
package unnamed

import org.koin.core.instance.InstanceContext
import org.koin.core.instance.InstanceFactory
import org.koin.mp.KoinPlatformTools

class SingleInstanceFactory<T>(beanDefinition: BeanDefinition<T>) : InstanceFactory<T>(beanDefinition) {
    private var value: T? = null
    /**
     * Until a value is stored this uses the base create; after that it returns the stored value.
     */
    override fun create(context: InstanceContext): T {
        return if (value == null) {
            super.create(context)
        } else {
            getValue()
        }
    }

    override fun get(context: InstanceContext): T {
        // Locking on the factory stops concurrent first calls from each creating an instance.
        KoinPlatformTools.synchronized(this) {
            // hasValue ignores its context and only checks whether a value is stored.
            if (!hasValue(context)) {
                value = create(context)
            }
        }
        // Read after the lock is released; if create gave null, getValue throws
        // IllegalStateException.
        return getValue()
    }

    private fun getValue(): T {
        return value ?: throw IllegalStateException("Single instance created couldn't return value")
    }

    fun hasValue(context: InstanceContext): Boolean {
        return value != null
    }

    override fun isCreated(context: InstanceContext?) = value != null

    /**
     * The scope is ignored; the next get then creates a fresh instance.
     */
    override fun drop(scope: Scope?) { value = null }

    override fun dropAll() = drop(null)
}
