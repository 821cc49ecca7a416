/*
 * Launches a coroutine that writes into a byte channel and ties the channel's lifetime to that
 * coroutine. launchChannel runs the block against a ChannelDelegate built from the new scope and
 * the channel, and can attach the job to the channel. It closes the channel when the job completes
 * and returns both as a ChannelJob. writeChannel supplies a new channel from ByteChannelFactory
 * and always attaches the job.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object ChannelLaunchers {
    @Suppress("UNCHECKED_CAST")
    fun <S : CoroutineScope> CoroutineScope.launchChannel(
        context: CoroutineContext,
        channel: ByteWriteChannel,
        attachToParentJob: Boolean,
        block: suspend S.() -> Unit
    ): ChannelJob {
        // The dispatcher is read from the calling scope, not from the context passed to launch.
        val dispatcher = coroutineContext[ContinuationInterceptor] as? CoroutineDispatcher

        val job = launch(context) {
            if (attachToParentJob) {
                channel.attachJob(coroutineContext[Job]!!)
            }
            try {
                (ChannelDelegate(this, channel) as S).block()
            } catch (failure: Throwable) {
                // A failure cancels the channel instead of failing the job when the caller's
                // dispatcher is DispatcherProvider.dispatcher() or the caller has none; otherwise
                // it is rethrown.
                if (dispatcher == DispatcherProvider.dispatcher() || dispatcher == null) {
                    channel.cancel(failure)
                } else {
                    throw failure
                }
            }
        }

        // Runs on every completion and passes the cause, which is null when the block finished
        // normally.
        job.invokeOnCompletion { cause -> channel.close(cause) }

        return ChannelJob(job, channel)
    }

    fun CoroutineScope.writeChannel(
        coroutineContext: CoroutineContext = EmptyCoroutineContext,
        autoFlush: Boolean = false,
        block: suspend ResultProvider.() -> Unit,
    ): CancellableJobHolder = launchChannel(
            coroutineContext,
            ByteChannelFactory.create(autoFlush),
            true,
            block
        )

}
