// Stand-in for the crash reporting SDK (a Crashlytics-like service, not served): keeps the log lines and
// exceptions it is given in memory; nothing is sent anywhere.
package unnamed

class CrashReporter private constructor() {
    val lines = mutableListOf<String>()
    val exceptions = mutableListOf<Throwable>()

    fun log(message: String) {
        lines += message
    }

    fun recordException(throwable: Throwable) {
        exceptions += throwable
    }

    companion object {
        private val instance = CrashReporter()

        fun getInstance(): CrashReporter = instance
    }
}
