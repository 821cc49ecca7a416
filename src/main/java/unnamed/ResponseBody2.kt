package unnamed

import java.io.Closeable
import okio.BufferedSource

/**
 * Exposes metadata and a BufferedSource; being Closeable, it is released with close().
 */
abstract class ResponseBody2 : Closeable {
    abstract val metadata: Metadata2

    /**
     * Returns the source of this body.
     */
    abstract val source: BufferedSource

    abstract class Metadata2
}
