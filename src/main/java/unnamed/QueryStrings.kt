/*
 * Builds URL query strings from name/value pairs, turning each value of a multi-valued entry into
 * its own pair and encoding both names and values.
 */
package unnamed

import io.ktor.http.encodeURLParameter
import kotlin.Pair
import kotlin.to
import io.ktor.http.encodeURLQueryComponent

fun StringValues.toQueryString(): String = entries()
    .flatMap { (name, values) ->
        values.map {
            name to it
        }
    }
    .encodeQuery()

fun List<Pair<String, String?>>.encodeQuery(): String = buildString {
    encodeQueryTo(this)
}

fun List<Pair<String, String?>>.encodeQueryTo(out: Appendable) {
    joinTo(out, "&") {
        val key = it.first.encodeURLParameter(true)
        // A null value emits the key alone, so [("a", null), ("b", "1")] becomes "a&b=1".
        if (it.second != null) "$key=${it.second.toString().encodeURLQueryComponent()}" else key
    }
}
