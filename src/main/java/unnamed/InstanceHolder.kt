package unnamed

/**
 * One process-wide SharedInstance, created once.
 */
object InstanceHolder {
    val instance = SharedInstance.getInstance()
}
