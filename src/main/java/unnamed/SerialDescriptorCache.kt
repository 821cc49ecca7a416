/*
 * Keeps values per serial descriptor in a two-level map, from descriptor to typed key to value.
 * getOrPut computes and stores a value only on a miss, and put creates each inner map on first
 * use.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * 序列化描述符相关缓存
 */
class SerialDescriptorCache {

    /**
     * 缓存键
     */
    class CacheKey<T>

    /**
     * 序列化描述符对缓存的映射
     */
    private val cache: MutableMap<SerialDescriptor, MutableMap<CacheKey<*>, Any>> = createMapForCache(1)

    /**
     * 获取或计算指定的描述符对应的缓存值
     */
    fun <T : Any> getOrPut(descriptor: SerialDescriptor, key: CacheKey<T>, defaultValue: () -> T): T {
        get(descriptor, key)?.let {
            return it
        }
        val value = defaultValue()
        put(descriptor, key, value)
        return value
    }

    /**
     * 为指定序列化描述符添加值缓存
     */
    fun <T : Any> put(descriptor: SerialDescriptor, key: CacheKey<T>, value: T) {
        val map = cache.getOrPut(descriptor) { createMapForCache(1) }
        map[key] = value
    }

    /**
     * 获取指定的序列化描述符对应的缓存值
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T : Any> get(descriptor: SerialDescriptor, key: CacheKey<T>): T? {
        // Keys compare by identity, since CacheKey defines no equals. The unchecked cast holds
        // because put stores only a T under a CacheKey<T>.
        return cache[descriptor]?.get(key) as T?
    }
}
