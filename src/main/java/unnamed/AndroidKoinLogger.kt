/*
 * Sends Koin messages at or above the configured level to Logcat under one tag; DEBUG and INFO use
 * their own Log calls, and every other level logs as an error.
 */
package unnamed

import android.util.Log
import org.koin.core.logger.Level
import org.koin.core.logger.Logger

class AndroidKoinLogger(level: Level = Level.INFO) : Logger(level) {
    override fun display(level: Level, msg: String) {
        if (this.level <= level) {
            logToLogcat(msg, level)
        }
    }

    private fun logToLogcat(msg: String, level: Level) {
        when (level) {
            Level.DEBUG -> Log.d("[Koin]", msg)
            Level.INFO -> Log.i("[Koin]", msg)
            Level.ERROR -> Log.e("[Koin]", msg)
            else -> Log.e("[Koin]", msg)
        }
    }
}
