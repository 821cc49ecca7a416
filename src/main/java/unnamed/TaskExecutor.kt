package unnamed

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs tasks off the main thread.
 */
interface TaskExecutor {
    fun execute(task: Task)

    fun submit(task: Task) = execute(task)
}

/**
 * The app's [TaskExecutor]: a small pool of background threads, tasks run in submission order per
 * free thread.
 */
class ThreadPoolTaskExecutor(
    private val executor: ExecutorService = Executors.newFixedThreadPool(4)
) : TaskExecutor {
    override fun execute(task: Task) {
        executor.execute(task)
    }
}
