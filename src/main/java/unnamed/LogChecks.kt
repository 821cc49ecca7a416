package unnamed

import android.util.Log

/**
 * Checks on a [LogSink]'s level.
 */
object LogChecks {
    /** True when [sink] writes debug lines. */
    fun isLoggable(sink: LogSink): Boolean = sink.level <= Log.DEBUG
}
