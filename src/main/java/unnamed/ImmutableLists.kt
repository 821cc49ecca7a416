package unnamed

import java.util.Collections

/** A read-only copy of this list; later changes to the list don't show in it. */
fun <T> List<T>.toImmutableList(): List<T> = Collections.unmodifiableList(ArrayList(this))
