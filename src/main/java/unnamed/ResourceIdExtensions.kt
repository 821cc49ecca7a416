package unnamed

/**
 * The id that stands for no resource: 0, which aapt never assigns.
 */
fun Int.Companion.empty(): Int = 0

/** True for any id but [empty]. */
fun Int.isValidResource(): Boolean = this != 0

/** The argument of [unsetId]: no resource given. */
object NoValue

/** The id of no resource ([empty]). */
fun unsetId(value: NoValue): Int = Int.empty()

fun Int.isValidResId(): Boolean = isValidResource()

/** The id of no resource ([empty]), as the value an attribute read falls back to. */
val Int.Companion.NoValue: Int
    get() = Int.empty()
