/*
 * Singleton function returning null on every call, shared as a no-op factory.
 */
package unnamed

object NullFunction : () -> Any? {
    override fun invoke(): Any? = null
}
