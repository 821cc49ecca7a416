package unnamed

/**
 * A map entry that only carries its key and value; setValue is not supported.
 */
internal class KeyValueEntry<Key, Value>(override val key: Key, override val value: Value) : MutableMap.MutableEntry<Key, Value> {
    override fun setValue(newValue: Value): Value = throw UnsupportedOperationException("Entry is read-only")

    override fun equals(other: Any?): Boolean = other is Map.Entry<*, *> && other.key == key && other.value == value

    override fun hashCode(): Int = key.hashCode() xor value.hashCode()

    override fun toString(): String = "$key=$value"
}
