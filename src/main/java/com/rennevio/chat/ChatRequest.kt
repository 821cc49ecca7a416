/*
 * Three request modes; helpers test only for FULL and LOCAL.
 */
package com.rennevio.chat

enum class ChatRequest {
    LOCAL, REMOTE, FULL;

    fun isFull(): Boolean {
        return this == FULL
    }

    fun isLocal(): Boolean {
        return this == LOCAL
    }
}
