/*
 * IOException that carries a stream code and a status code alongside its message.
 */
package unnamed

import java.io.IOException

class StreamException(message: String, val streamCode: Int, val statusCode: Int, cause: Throwable? = null)
    : IOException(message, cause) {

    /**
     * Prints both codes ahead of the message.
     */
    override fun toString(): String {
        return "streamCode: ${streamCode}, statusCode: $statusCode, message: $message"
    }
}
