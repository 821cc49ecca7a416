// Stand-in for the Stream Chat client's token provider interface (the client is not served).
package io.getstream.chat.android.client.token

/** Gives the token the client connects with. */
interface TokenProvider {
    fun loadToken(): String
}
