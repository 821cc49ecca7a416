/*
 * Combines a key serializer and a value serializer into a map serializer that builds entries into
 * a HashMap. It then returns that HashMap itself as the result, without copying it.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

public class HashMapSerializer<K, V>(
    kSerializer: KSerializer<K>, vSerializer: KSerializer<V>
) : MapLikeSerializer<K, V, Map<K, V>, HashMap<K,V>>(kSerializer, vSerializer) {
    override val descriptor: SerialDescriptor = HashMapDescriptor(kSerializer.descriptor, vSerializer.descriptor)
    /**
     * No capacity is reserved ahead of time, because a HashMap grows as entries are added.
     */
    override fun checkCapacity(builder: HashMap<K, V>, size: Int) {}

    override fun createBuilder(): HashMap<K, V> = HashMap()
    override fun builderSize(builder: HashMap<K, V>): Int = builder.size * 2
    override fun HashMap<K, V>.toResult(): Map<K, V> = this
    /**
     * An existing HashMap is reused as the builder. Any other Map is copied into a new HashMap.
     */
    override fun Map<K, V>.toBuilder(): HashMap<K, V> = this as? HashMap<K, V> ?: HashMap(this)
    override fun Map<K, V>.size() = size
    override fun Map<K, V>.entriesIterator() = entries.iterator()
}
