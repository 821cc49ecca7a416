package unnamed

/** Marks a branch that has no behaviour: throws [NotImplementedError]. */
fun notImplemented(): Nothing = throw NotImplementedError()

/** Marks a state the caller must never reach: throws [IllegalStateException] with [message]. */
fun illegalState(message: String): Nothing = throw IllegalStateException(message)
