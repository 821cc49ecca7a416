package unnamed

/** Notes in the debug log an outcome the code handles on purpose. */
object ThrowHelper {
    fun log(message: String) = Timber.forest.d(message)
}
