package unnamed

/**
 * A map key that compares [key] ignoring case, so "Content-Type" and "content-type" are one key.
 */
internal class KeyWrap(val key: String) {
    private val hash = key.lowercase().hashCode()

    override fun equals(other: Any?): Boolean = other is KeyWrap && other.key.equals(key, ignoreCase = true)

    override fun hashCode(): Int = hash

    override fun toString(): String = key
}

internal fun String.toKeyWrap(): KeyWrap = KeyWrap(this)
