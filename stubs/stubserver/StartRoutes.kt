// Stand-in backend endpoints of the app start: the anonymous session per device and the push token.
package stubserver

import com.google.gson.JsonObject

fun Backend.startRoutes() {
    /** One session per device id; the same device gets its token back. */
    get("v7/user/session") { call ->
        val udid = call.require("vendor_udid")
        val token = sessions.entries.firstOrNull { it.value.get("vendor_udid").asString == udid }?.key ?: newToken()
        sessions.getOrPut(token) { JsonObject().apply { addProperty("vendor_udid", udid) } }
        mapOf("token" to token)
    }
    post("v7/user/push") { call ->
        call.session.addProperty("push_token", call.require("push_token"))
        null
    }
}
