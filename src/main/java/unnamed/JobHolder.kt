package unnamed

import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * The handle of an enqueued load: [getInstance] is its result once done, [dispose] cancels it.
 * A job's result can't be replaced, so [setInstance] does nothing.
 */
internal class JobHolder(@JvmField val job: Job2<ImageSource>) : Disposable<ImageSource> {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun getInstance(): ImageSource? =
        if (job.isCompleted && !job.isCancelled) job.getCompleted() else null

    override fun setInstance(instance: ImageSource?) {}

    override fun dispose() = job.cancel()
}
