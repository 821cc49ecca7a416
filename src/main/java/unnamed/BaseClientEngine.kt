/*
 * Gives an engine a lazily built coroutine context made of a supervisor job, the engine's
 * dispatcher and a name derived from engineName. close shuts this down once: it completes the job
 * and closes the dispatcher only after that job has finished.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

abstract class BaseClientEngine(private val engineName: String) : HttpClientEngine {

    private val contextLazy = lazy {
        SupervisorJob() + dispatcher + CoroutineNameElement("$engineName-context")
    }

    override val coroutineContext: CoroutineContext by contextLazy

    @Volatile private var closed = 0

    override fun close() {
        // Only the first caller moves closed from 0 to 1, so later calls return at once.
        if (!CLOSED_UPDATER.compareAndSet(this, 0, 1)) return

        val job = coroutineContext[Job] as? CompletableJob ?: return

        job.complete()
        job.invokeOnCompletion { dispatcher.closeDispatcher() }
    }

    companion object {
        private val CLOSED_UPDATER: AtomicIntegerFieldUpdater<BaseClientEngine> =
            AtomicIntegerFieldUpdater.newUpdater(BaseClientEngine::class.java, "closed")
    }
}
