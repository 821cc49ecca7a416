package unnamed

class BufferedFlow<T>(flow: ValueSource<out T?>, val job: Job) :
    ValueSource<T?>, ChannelFlow<T?>, FusibleFlow<T?> {
    val flow: ValueSource<T?>

    init {
        // Generic types are erased, so this cast is unchecked and never fails at runtime.
        this.flow = flow as ValueSource<T?>
    }

    override suspend fun collect(collector: Sink<T?>) {
        flow.collect(collector)
    }

    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T?> {
        return FlowFusion.fuse<T?>(this, context, capacity, onBufferOverflow)
    }
}
