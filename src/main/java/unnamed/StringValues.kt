package unnamed

import java.util.Collections
import java.util.TreeMap

/**
 * Names mapped to lists of string values, like headers or query parameters; names compare
 * without case when [caseInsensitiveName].
 */
interface StringValues {
    val caseInsensitiveName: Boolean

    /** The first value of [name], or null. */
    operator fun get(name: String): String? = getAll(name)?.firstOrNull()

    fun getAll(name: String): List<String>?

    fun names(): Set<String>

    fun entries(): Set<Map.Entry<String, List<String>>>

    operator fun contains(name: String): Boolean = getAll(name) != null

    fun forEach(body: (String, List<String>) -> Unit) = entries().forEach { (k, v) -> body(k, v) }

    fun isEmpty(): Boolean = entries().isEmpty()
}

/** A map whose String keys ignore case; iteration is in case-insensitive order. */
fun <V> caseInsensitiveMap(): MutableMap<String, V> = TreeMap(String.CASE_INSENSITIVE_ORDER)

/** A read-only view of this set. */
fun <T> Set<T>.unmodifiable(): Set<T> = Collections.unmodifiableSet(this)

/** Headers are string values, under the name the content classes use. */
typealias Headers = Headers2
