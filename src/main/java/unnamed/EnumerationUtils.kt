/*
 * Wraps an Enumeration as a Kotlin Iterator, forwarding each call to it.
 */
package unnamed

import java.util.Enumeration

fun <T> Enumeration<T>.iterator(): Iterator<T> =
    object : Iterator<T> {
        override fun hasNext(): Boolean = hasMoreElements()
        override fun next(): T = nextElement()
    }
