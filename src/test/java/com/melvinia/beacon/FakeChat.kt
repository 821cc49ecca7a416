/*
 * Builds a chat API client whose service is a dynamic proxy, so a test can see which service calls
 * were made without a server. Every call to the proxy adds one "third argument:fourth argument"
 * entry to calls. It answers with an envelope built from the call's second argument and a fixed
 * customer user. The datastore is given a chat id and token before the client is built. The client
 * also gets settings from a private preferences file and a mock API client.
 */
package com.melvinia.beacon

import android.content.Context
import com.melvinia.beacon.internal.data.remote.chat.AuthorType
import com.melvinia.beacon.internal.data.remote.chat.ChatApiClient
import com.melvinia.beacon.internal.data.remote.chat.ChatApiService
import com.melvinia.beacon.internal.data.remote.chat.ChatEnvelopeApi
import com.melvinia.beacon.internal.data.remote.chat.UserApi
import java.lang.reflect.Proxy
import org.robolectric.RuntimeEnvironment
import unnamed.ChatDatastore
import unnamed.SharedPrefsBeaconSettings

/** A chat API client over a service that only records the actions it is asked for. */
object FakeChat {
    /**
     * Shared by every client this object builds; client() empties it, so a test must read it after
     * its own client() call.
     */
    val calls = mutableListOf<String>()

    fun client(): ChatApiClient {
        calls.clear()
        val context = RuntimeEnvironment.getApplication()
        // The handler reads args[1] to args[3] for any method of the interface, so it expects each
        // called method to take at least four arguments, with a String second.
        val service = Proxy.newProxyInstance(ChatApiService::class.java.classLoader, arrayOf(ChatApiService::class.java)) { _, method, args ->
            calls += "${args[2]}:${args[3]}"
            ChatEnvelopeApi(args[1] as String, UserApi(1, AuthorType.customer, null, null, null))
        } as ChatApiService
        val chats = ChatDatastore(context).apply { chatId = "c1"; chatToken = "t" }
        val beacon = SharedPrefsBeaconSettings(context.getSharedPreferences("fake", Context.MODE_PRIVATE))
        return ChatApiClient(service, unnamed.MockBeaconApiClient(unnamed.ApiJson.parser), beacon, chats, unnamed.AttachmentHelper(context))
    }
}
