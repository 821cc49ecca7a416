/*
 * Forwards info messages, and error messages with their throwables, to CrashReporter's log and
 * recordException, each run through runIf on MainThread2.isEnabled().
 */
package unnamed

class AppLogger : Logger4 {
  override fun logInfo(message: String) {
    runIf(MainThread2.isEnabled()) {
      CrashReporter.getInstance()
        .log(message)
    }
  }

  override fun logError(message: String, throwable: Throwable) {
    runIf(MainThread2.isEnabled()) {
      val crashlytics = CrashReporter.getInstance()
      crashlytics.log(message)
      crashlytics.recordException(throwable)
    }
  }
}
