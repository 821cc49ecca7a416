/*
 * Holds SourceTransformer objects that pass a ByteReadChannel through ByteChannels.forward with
 * contentLength set to true.
 */
package unnamed

/**
 * Common transformers.
 */
internal object SourceTransformers {
    private val sourceTransformer: SourceTransformer = object : SourceTransformer {
        override fun CoroutineScope.transform(source: ByteReadChannel): ByteReadChannel =
                ByteChannels.forward(source, contentLength = true, coroutineContext = this.coroutineContext)
    }

    val transformer: SourceTransformer = object : SourceTransformer {
        // Forwards in the calling scope's coroutineContext, so the copy runs under that scope.
        override fun CoroutineScope.transform(source: ByteReadChannel): ByteReadChannel =
                ByteChannels.forward(source, contentLength = true, coroutineContext = this.coroutineContext)
    }
}
