/*
 * Debounces work on a scope: each call cancels the previous job and runs the block after the
 * delay, so only the last call in a burst runs.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun CoroutineScope.debounce(
  dispatcher: CoroutineDispatcher = Dispatchers.Main,
  job: Job?,
  delayMillis: Long = 500L,
  block: () -> Unit
): Job {
  // Callers must pass back the Job returned by the previous call, or earlier blocks still run.
  job?.cancel()
  return launch(dispatcher) {
    delay(delayMillis)
    block()
  }
}
