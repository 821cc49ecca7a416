/*
 * Extension helpers that forward in-place MutableList operations to java.util.Collections; the
 * public sort and sortWith skip lists with fewer than two elements.
 */
package unnamed

import java.util.Collections
import java.util.Random

private inline fun <T> MutableList<T>.shuffle() {
    Collections.shuffle(this)
}

// Unsupported overload: always throws.
private inline fun <T> MutableList<T>.sort(comparator: Comparator<in T>) {
    throw NotImplementedError()
}

private inline fun <T> MutableList<T>.shuffle(random: Random) {
    // Passing the same seeded Random reproduces the same permutation.
    Collections.shuffle(this, random)
}

// Unsupported overload: always throws.
private inline fun <T> MutableList<T>.sort(comparison: (T, T) -> Int) {
    throw NotImplementedError()
}

fun <T : Comparable<T>> MutableList<T>.sort() {
    if (size > 1) {
        // Uses natural ordering via compareTo; Collections.sort is stable, so equal elements keep
        // their relative order.
        Collections.sort(this)
    }
}

private inline fun <T> MutableList<T>.fill(value: T) {
    Collections.fill(this, value)
}

fun <T> MutableList<T>.sortWith(comparator: Comparator<in T>) {
    if (size > 1) {
        Collections.sort(this, comparator)
    }
}
