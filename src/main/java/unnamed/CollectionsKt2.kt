/*
 * Collection extensions for replacing contents in place, dropping the first item, and emptiness
 * checks that accept null.
 */
package unnamed

fun <TYPE> MutableList<TYPE>.replaceAllItems(newList: List<TYPE>) {
    // Clearing first means passing the receiver itself as newList leaves it empty.
    clear()
    addAll(newList)
}

fun <KEY, VALUE> MutableMap<KEY, VALUE>.replaceAllEntries(newMap: Map<KEY, VALUE>) {
    clear()
    putAll(newMap)
}

fun <KEY, VALUE> Map<KEY, VALUE>.toStringValues(): Map<KEY, String> =
    mapValues { (_, value) -> value.toString() }


fun <TYPE> Collection<TYPE>.dropFirst(): List<TYPE> {
    return drop(1)
}

fun <TYPE> Collection<TYPE>?.isNotEmptyOrNull(): Boolean {
    return !isEmptyOrNull()
}

fun <TYPE> Collection<TYPE>?.isEmptyOrNull(): Boolean {
    return this?.isEmpty().orTrue()
}
