package unnamed

/**
 * Function form of the isValid extension. Both delegate to isValidAndroidViewId.
 */
fun checkValid(value: Int): Boolean = value.isValid

val Int.isValid: Boolean
    get() = isValidAndroidViewId()
