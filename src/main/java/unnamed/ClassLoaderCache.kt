/*
 * Keeps one ClassLoaderInfo per class loader in a concurrent map of weak references. A new value
 * is created and published when the entry is missing or its value has been collected.
 */
package unnamed

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

private val cache: ConcurrentMap<ClassLoaderKey, WeakReference<ClassLoaderInfo>> = ConcurrentHashMap()

internal fun Class<*>.getOrCreateClassLoaderInfo(): ClassLoaderInfo {
    val classLoader = safeClassLoader
    val key = ClassLoaderKey(classLoader)
    val ref = cache[key]
    if (ref != null) {
        ref.get()?.let { return it }
        cache.remove(key, ref)
    }
    val newValue = ClassLoaderInfo.create(classLoader)
    try {
        // Retries while the stored entry points to an already collected value.
        while (true) {
            // putIfAbsent returns null when this thread's value was stored; otherwise a still-live
            // value from another thread is returned and newValue is dropped.
            val oldReference = cache.putIfAbsent(key, WeakReference(newValue)) ?: return newValue
            oldReference.get()?.let { return it }
            cache.remove(key, oldReference)
        }
    } finally {
        key.setStrongReference(null)
    }
}
