package unnamed

/**
 * The id of this device, sent as the vendor id when a session is requested.
 */
interface IdProvider {
    fun getId(): String
}
