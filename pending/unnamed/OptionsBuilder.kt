package unnamed

open class OptionsBuilder : Options<OptionsBuilder> {
    override var isEnabled: Boolean = false
    override var isDebug: Boolean = false

    /**
     * Always false and cannot be reassigned, unlike isEnabled and isDebug.
     */
    override val cache: Boolean = false
    val headers: MutableMap<String, Any> = mutableMapOf()
    val cookies: MutableMap<String, Any> = mutableMapOf()
    val formFields: MutableMap<String, Any> = mutableMapOf()
    val extras: MutableMap<String, Any> = mutableMapOf()

    override fun toBase(): Options<*> {
        return copy()
    }

    companion object
}
