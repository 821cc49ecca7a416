// Stand-in backend endpoints of the account: register (the session's user gets its details and a validation hash
// that a new password redeems), log in by email and password, password recovery (a hash per request) and setting a
// password from a hash. The change of password goes through v7/user/edit (StartRoutes), which checks the old one.
package stubserver

fun Backend.accountRoutes() {
    /** Registers the session's user; an email another account holds is refused. */
    post("v7/user") { call ->
        val user = call.user ?: throw ApiError("unauthorized", 401)
        val email = call.require("email")
        if (find("users", "email", email)?.let { it !== user } == true) throw ApiError("email already registered")
        listOf("name", "phone", "email", "marketing", "gdpr").forEach { user.addProperty(it, call.require(it)) }
        user.addProperty("hash", newToken())
        mapOf("user" to user)
    }
    /** Signs the session in to the account with that email and password. */
    post("v7/user/login") { call ->
        val user = find("users", "email", call.require("email"))?.takeIf { it.get("password")?.asString == call.require("password") }
            ?: throw ApiError("wrong email or password")
        call.session.add("user_id", user.get("id"))
        mapOf("user" to user)
    }
    /** A recovery link (hash) for the account of the email. */
    post("v7/user/password/recover") { call ->
        (find("users", "email", call.require("email")) ?: throw ApiError("unknown email")).addProperty("hash", newToken())
        null
    }
    /** The password of the account whose link (hash) is given; the session is signed in to it. */
    post("v7/user/password") { call ->
        val user = find("users", "hash", call.require("hash")) ?: throw ApiError("invalid link")
        user.addProperty("password", call.require("password"))
        user.remove("hash")
        call.session.add("user_id", user.get("id"))
        mapOf("user" to user)
    }
}
