/*
 * A mutable options holder with two flags, a cache value fixed at false, and four maps keyed by
 * string. copy makes a fresh builder with the same flags and the same map entries, and toBase
 * returns such a copy.
 */
package unnamed

open class OptionsBuilder : Options<OptionsBuilder> {
    override var isEnabled: Boolean = false
    override var isDebug: Boolean = false

    override val cache: Boolean = false
    val headers: MutableMap<String, Any> = mutableMapOf()
    val cookies: MutableMap<String, Any> = mutableMapOf()
    val formFields: MutableMap<String, Any> = mutableMapOf()
    val extras: MutableMap<String, Any> = mutableMapOf()

    /**
     * putAll copies the entries, so the copy's maps can change on their own, but the value objects
     * are shared.
     */
    override fun copy(): OptionsBuilder = OptionsBuilder().also {
        it.isEnabled = isEnabled; it.isDebug = isDebug
        it.headers.putAll(headers); it.cookies.putAll(cookies); it.formFields.putAll(formFields); it.extras.putAll(extras)
    }

    override fun toBase(): Options<*> {
        return copy()
    }

    companion object
}
