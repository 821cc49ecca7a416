package unnamed

import java.util.concurrent.ConcurrentHashMap

class KeyedValueCache : ij() {
    private val cache = ConcurrentHashMap<fj<*>, Any?>()

    override fun h(): ConcurrentHashMap<fj<*>, Any?> = cache

    /**
     * Under contention, block may run more than once for a key. Only the first stored value is
     * returned to every caller.
     */
    override fun <T : Any> c(
        key: fj<T>,
        block: () -> T
    ): T {
        val value = h()[key]
        if (value != null) return value as T

        val answer = block()

        // a value stored concurrently by another caller wins over ours
        val atomicAnswer = h().putIfAbsent(key, answer)
        return (atomicAnswer ?: answer) as T
    }
}
