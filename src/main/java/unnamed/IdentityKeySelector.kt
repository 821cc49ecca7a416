/*
 * Key selector returning its argument, so values serve as their own keys.
 */
package unnamed

object IdentityKeySelector : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = value
}
