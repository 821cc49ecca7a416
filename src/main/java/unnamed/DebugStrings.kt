package unnamed

/**
 * Short names for log and toString output.
 */
object DebugStrings {
    /** The class name without its package, e.g. "Foo" for unnamed.Foo. */
    fun classSimpleName(value: Any): String = value::class.java.simpleName

    /** The identity hash code in hex, which tells two instances of one class apart. */
    fun hexAddress(value: Any): String = Integer.toHexString(System.identityHashCode(value))
}
