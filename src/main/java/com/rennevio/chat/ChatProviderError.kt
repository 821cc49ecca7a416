/*
 * Error raised by chat operations, tagged with the operation scope it came from, and optionally
 * carrying a code and message reported by the underlying provider.
 */
package com.rennevio.chat

class ChatProviderError(val scope: Scope,
                        message: String,
                        val providerCode: String = "",
                        val providerMessage: String = ""): Throwable(message) {

    enum class Scope(val value: String) {
        LOGIN("Login"),
        SEND("Send"),
        LOGOUT("Logout"),
        CONFIG("Config"),
        JOIN("Join"),
        FETCH("Fetch"),
        UNCONSUMED("Unconsumed"),
        ALL_CONSUMED("All consumed"),
        CLOSE("Close")
    }

    /**
     * True when either provider field is non-empty; both default to empty strings.
     */
    fun hasProviderError(): Boolean {
        return providerCode.isNotEmpty() || providerMessage.isNotEmpty()
    }
}
