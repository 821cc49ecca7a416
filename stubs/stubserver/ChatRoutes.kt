// Stand-in backend endpoint of the worker chat: a signed-in user asks for the chat token of userId,
// which the chat server (ChatServer) issues.
package stubserver

fun Backend.chatRoutes() {
    post("v7/user/getstream/token") { call ->
        call.session
        mapOf("token" to StubServers.chat.issueToken(call.require("userId")))
    }
}
