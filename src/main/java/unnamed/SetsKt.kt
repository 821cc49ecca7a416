/*
 * Returns a read-only view of the set; later changes to the source set still show through.
 */
package unnamed

import java.util.Collections

internal fun <T : Any> Set<T>.toUnmodifiableSet(): Set<T> =
    Collections.unmodifiableSet(this)
