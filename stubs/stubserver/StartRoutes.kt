// Stand-in backend endpoints of the app start: the session per device (an anonymous user until a login), the
// push token and the pushes opened, and the fields the app edits on the user (here the campaign channel and referral).
package stubserver

import com.google.gson.JsonObject

fun Backend.startRoutes() {
    /** One session per device id; the same device gets its token back. A new session gets a new anonymous user (the next free id). */
    get("v7/user/session") { call ->
        val udid = call.require("vendor_udid")
        val token = sessions.entries.firstOrNull { it.value.get("vendor_udid").asString == udid }?.key ?: newToken()
        sessions.getOrPut(token) {
            val user = data.getAsJsonObject("new_user").deepCopy().apply { addProperty("id", (list("users").maxOfOrNull { it.asJsonObject.get("id").asInt } ?: 0) + 1) }
            list("users").add(user)
            JsonObject().apply { addProperty("vendor_udid", udid); add("user_id", user.get("id")) }
        }
        mapOf("token" to token)
    }
    post("v7/user/push") { call ->
        call.session.addProperty("push_token", call.require("push_token"))
        null
    }
    /** The pushes opened from their notification, by push_id. */
    post("v7/user/push/opened") { call -> list("opened_pushes").add(call.require("push_id")); null }
    /** Every field sent is stored on the user under its own name; a new password needs the old one (oldpassword). */
    post("v7/user/edit") { call ->
        val user = call.user ?: throw ApiError("unauthorized", 401)
        call.param("oldpassword")?.let { if (it != user.get("password")?.asString) throw ApiError("wrong password") }
        (call.query.keys + call.form.keys - "token" - "oldpassword").forEach { user.addProperty(it, call.param(it)) }
        call.param("invoice_name")?.let { name -> user.add("invoice_data", JsonObject().apply { addProperty("name", name)
            addProperty("id", call.param("invoice_id")); addProperty("address", call.param("invoice_address")) }) }
        mapOf("user" to user)
    }
}
