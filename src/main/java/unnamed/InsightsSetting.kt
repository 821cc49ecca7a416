package unnamed

/** The app's insights setting: debug output in debug builds. */
fun MainThread2.insightsSetting(): Boolean = isDebug()
