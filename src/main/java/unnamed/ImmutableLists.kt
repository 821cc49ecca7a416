package unnamed

import java.util.Collections

/** A read-only copy of this list; later changes to the list don't show in it. */
fun <T> List<T>.toImmutableList(): List<T> = Collections.unmodifiableList(ArrayList(this))

/** A read-only copy of this map; later changes to the map don't show in it. */
fun <K, V> Map<K, V>.toReadOnlyMap(): Map<K, V> = Collections.unmodifiableMap(LinkedHashMap(this))
