package unnamed

/**
 * Function form of the isValid extension. Both delegate to ValueChecks.isValid.
 */
fun checkValid(value: Int): Boolean = value.isValid

val Int.isValid: Boolean
    get() = ValueChecks.isValid(this)
