/*
 * Turns a ThreadLocal and a value into a coroutine ThreadContextElement.
 */
package unnamed

import kotlinx.coroutines.ThreadContextElement as ThreadLocalContextElement

@Suppress("unused")
public fun <T> ThreadLocal<T>.asContextElement(value: T): ThreadLocalContextElement<T> =
    ThreadLocalElement(value, this)
