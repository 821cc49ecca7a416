/*
 * A single shared empty array of Unit continuations.
 */
package unnamed

import kotlin.coroutines.Continuation

internal object NoSerializers {
    val EMPTY = arrayOf<Continuation<Unit>>()
}
