/*
 * Supplies the Stream SDK with one fixed token, returned on every load.
 */
package com.rennevio.chat.stream

import io.getstream.chat.android.client.token.TokenProvider

class ConstantTokenProvider(private val token: String) : TokenProvider {
    override fun loadToken(): String {
        return token
    }
}
