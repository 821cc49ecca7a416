/*
 * Keeps a synchronized pool of char buffers: take reuses the last recycled array or makes a fresh
 * 128-char one, and recycle pools an array only while the total stays under the cap.
 */
package unnamed

internal object CharArrayPool {
    private val maxPoolSize: Int =
        System.getProperty("kotlinx.serialization.json.pool.size")?.toIntOrNull() ?: 1 shl 20 // 1M chars = 2 mb

    private var pooledChars = 0

    private val buffers = ArrayDeque<CharArray>()

    fun take(): CharArray = synchronized(this) { buffers.removeLastOrNull()?.also { pooledChars -= it.size } }
        ?: CharArray(DEFAULT_CHARS_SIZE)

    fun recycle(array: CharArray) {
        synchronized(this) {
            // An array that would bring the total to the cap or above is dropped rather than
            // pooled.
            if (array.size + pooledChars < maxPoolSize) {
                pooledChars += array.size
                buffers.addLast(array)
            }
        }
    }

    private const val DEFAULT_CHARS_SIZE = 128
}
