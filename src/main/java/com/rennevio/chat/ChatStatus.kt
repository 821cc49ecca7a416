/*
 * Five readiness states of the chat, from ERROR through READY.
 */
package com.rennevio.chat

enum class ChatStatus {
    ERROR, NOT_INIT, NOT_READY, LIMITED, READY
}
