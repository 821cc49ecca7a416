package unnamed

inline fun <T : Any> T.alsoUnless(condition: Boolean, block: (T) -> Unit): T {
    if (!condition) block(this)
    return this
}


inline fun <T : Any> T.alsoIf(condition: Boolean, block: (T) -> Unit): T {
    if (condition) block(this)
    return this
}


/**
 * The predicate receives the receiver; block runs only when it returns false.
 */
inline fun <T : Any> T.alsoIfNot(condition: (T) -> Boolean, block: (T) -> Unit): T {
    if (!condition(this)) block(this)
    return this
}

inline fun runIf(condition: Boolean, block: () -> Unit) {
    if (condition) block()
}

/** A branch that does nothing, said by name. */
fun doNothing() = Unit

inline infix fun Boolean.withTrue(block: () -> Unit) = runIf(this, block)

/**
 * Runs [block]; what it throws is logged and goes no further.
 */
inline fun tryRun(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        Timber.w(e, "tryRun: ${e.message}")
    }
}

/** [tryRun] under the name the tasks and the snackbar helper call it. */
inline fun runBlock(block: () -> Unit) = tryRun(block)

inline fun runUnless(condition: Boolean, block: () -> Unit) {
    if (!condition) block()
}

@JvmName("runUnlessSelf")
inline fun Boolean.runUnless(block: () -> Unit) = runUnless(this, block)

fun Boolean?.orTrue(): Boolean {
    return this ?: true
}

fun Boolean?.orFalse(): Boolean {
    return this ?: false
}

/**
 * Same result as orFalse: null yields false, never null.
 */
fun Boolean?.orFalseOrNull(): Boolean {
    return this ?: false
}

fun Any?.isNull(): Boolean {
    return this == null
}

/** [isNull] as the property the screens read. */
val Any?.isNull: Boolean @JvmName("isNullValue") get() = this == null

/** [isNotNull] in property form. */
val Any?.isNotNull: Boolean @JvmName("isNotNullValue") get() = this != null

fun Any?.isNotNull(): Boolean {
    return this != null
}

/**
 * In a call chain: runs [block] on the receiver when [condition] holds; the receiver either way.
 */
inline fun <T> T.ifTrue(condition: Boolean, block: T.() -> Any?): T = also { if (condition) it.block() }

/** Runs [then] when the receiver is true; returns the receiver. */
inline infix fun Boolean.runIf(then: () -> Unit): Boolean = also { if (it) then() }

/** Runs [block] when the receiver is false; returns the receiver. */
inline fun Boolean.unless(block: () -> Unit): Boolean = also { if (!it) block() }

/** An index a search found: -1 (indexOf's "none") and below are not. */
fun Int.isValidIndex(): Boolean = this >= 0

/**
 * In a call chain: runs [block] on the receiver when [condition] is false; the receiver either way.
 */
inline fun <T> T.ifFalse(condition: Boolean, block: T.() -> Unit): T = also { if (!condition) it.block() }

/** Runs [block] when this is true. */
inline fun Boolean.ifTrue(block: () -> Unit) { if (this) block() }
