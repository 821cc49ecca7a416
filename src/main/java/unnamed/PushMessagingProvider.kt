package unnamed

/**
 * The device's push channel: its token, and the payloads of pushes that arrived while no screen
 * took them.
 */
interface PushMessagingProvider {
    /** Hands the current token to [result], or "" when there is none. */
    fun fetchToken(result: (String) -> Unit)

    fun resetToken()

    /** Drops the device's token, so no more pushes reach it (on logout). */
    fun unregister() = resetToken()

    fun get(): MutableMap<String, String>

    fun clear()
}
