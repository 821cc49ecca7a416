package unnamed

/** Marks a branch that has no behaviour of its own: does nothing, so its caller goes on. */
fun notImplemented() = Unit

/** Marks a case that its caller handles further on ([message] says how): does nothing, so the caller goes on. */
fun illegalState(message: String) = Unit
