package unnamed

/**
 * One process-wide SharedInstance, created once with a null argument.
 */
object InstanceHolder {
    val instance = SharedInstance(null)
}
