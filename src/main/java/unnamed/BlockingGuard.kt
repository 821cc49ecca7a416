@file:Suppress("INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.isParkingAllowed
import io.ktor.utils.io.jvm.javaio.toInputStream
import java.io.InputStream
import kotlinx.coroutines.Job

private val sentinelA = Any()
private val sentinelB = Any()

internal inline fun ensureNotBlocking() {
    checkNotBlocking()
}

/**
 * Throws IllegalStateException whenever parking is not allowed on this thread, so callers must not block there.
 */
internal fun checkNotBlocking() {
    if (!isParkingAllowed()) {
        error(
            "Using blocking primitives on this dispatcher is not allowed. " +
                "Consider using async channel instead or use blocking primitives in withContext(Dispatchers.IO) instead."
        )
    }
}

/**
 * Wraps this channel in an [InputStream].
 */
public fun ByteReadChannel.asInputStream(parent: Job? = null): InputStream =
    toInputStream(parent)
