package unnamed

/**
 * Request options built by a builder of type [T]; [build] hands back an independent copy, so later
 * changes to the builder don't reach options already built.
 */
interface Options<T : Options<T>> {
    var isEnabled: Boolean
    var isDebug: Boolean
    val cache: Boolean

    fun toBase(): Options<*>

    fun copy(): T

    fun build(): T = copy()
}
