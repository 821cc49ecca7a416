package unnamed

import java.io.InputStream

private val sentinelA = Any()
private val sentinelB = Any()

internal inline fun ensureNotBlocking() {
    checkNotBlocking()
}

/**
 * Throws IllegalStateException whenever kd4.b() returns false, so callers must not block there.
 */
internal fun checkNotBlocking() {
    if (!kd4.b()) {
        error(
            "Using blocking primitives on this dispatcher is not allowed. " +
                "Consider using async channel instead or use blocking primitives in withContext(Dispatchers.IO) instead."
        )
    }
}

/**
 * Wraps this channel in an [InputStream].
 */
public fun oy.asInputStream(parent: px2? = null): InputStream =
    xl2(parent, this)
