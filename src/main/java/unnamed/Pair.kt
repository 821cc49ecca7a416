/*
 * A serializable two-value holder whose toString prints "(first, second)".
 */
package unnamed

import java.io.Serializable

data class Pair<A, B>(val first: A, val second: B) : Serializable {
    override fun toString(): String = "($first, $second)"
}
