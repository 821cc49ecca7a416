/*
 * Declares a coroutine Job that also exposes a Ktor ByteReadChannel, under the alias JobState, as
 * its state.
 */
package unnamed

import io.ktor.utils.io.ByteReadChannel as JobState
import kotlinx.coroutines.Job

interface CancellableJobHolder : Job { val jobState: JobState }
