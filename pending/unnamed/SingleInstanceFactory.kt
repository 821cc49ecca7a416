package unnamed

class SingleInstanceFactory<T>(beanDefinition: BeanDefinition<T>) : InstanceFactory<T>(beanDefinition) {
    private var value: T? = null
    /**
     * Until a value is stored this uses the base resolve; after that it returns the stored value.
     */
    override fun resolve(context: InstanceContext): T {
        return if (value == null) {
            super.resolve(context)
        } else {
            getValue()
        }
    }

    /**
     * Locks on this factory and checks again inside the lock, so concurrent callers store one
     * value.
     */
    override fun createInstance(context: InstanceContext): T {
        KoinPlatformTools.synchronized(this) {
            if (!hasValue(context)) {
                value = resolve(context)
            }
        }
        return getValue()
    }

    private fun getValue(): T {
        return value ?: throw IllegalStateException("Single instance created couldn't return value")
    }

    fun hasValue(context: InstanceContext): Boolean {
        return value != null
    }
}
