/*
 * Turns a string into bytes by feeding it through SourceTransformers.transformer inside
 * runBlocking and reading the whole output, blocking the caller until it is done.
 */
package unnamed

import kotlinx.coroutines.runBlocking

object GzipCompressor : (String) -> ByteArray {
    override fun invoke(input: String): ByteArray {
        return runBlocking {
            val scope = object : CoroutineScope { override val coroutineContext = this@runBlocking.coroutineContext }
            with(SourceTransformers.transformer) {
                scope.transform(ByteReadChannels.fromString(input))
            }.let { ByteChannels.readAll(it) }
        }
    }
}
