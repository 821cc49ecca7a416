/*
 * Maps realtime wire names onto the enums the chat uses, and defines the JSON payload shapes plus
 * the RealtimeEventData cases that incoming events become. Name lookups never fail: any unmatched
 * name, including the empty one, yields UNKNOWN.
 */
package com.melvinia.beacon.internal.data.realtime

import com.melvinia.beacon.internal.data.remote.chat.UserApi
import unnamed.ChatState

/**
 * The realtime (Pusher) events of a chat, by their wire names; client events start with "client-".
 */
enum class EventType(private val eventName: String) {
    MESSAGE_ADDED("message-added"),
    MESSAGE_UPDATED("message-updated"),
    EVENT_ADDED("event-added"),
    CHAT_ENDED("chat-ended"),
    CHAT_ENDED_INACTIVE("chat-ended-inactive"),
    CUSTOMER_INACTIVE("customer-inactive"),
    AGENT_JOINED("agent-joined"),
    USER_TYPING("client-user-typing"),
    USER_STOPPED_TYPING("client-user-stopped-typing"),
    UNKNOWN("");

    fun getEventName(): String = eventName

    /**
     * Returns the wire name, so string templates and logs show e.g. "message-added" rather than
     * the constant's name.
     */
    override fun toString(): String = eventName

    companion object {
        /**
         * Scans all values in order. An empty name matches UNKNOWN through its own "" wire name.
         */
        fun fromEventName(name: String): EventType = values().firstOrNull { it.eventName == name } ?: UNKNOWN
    }
}

/**
 * What an event-added event reports.
 */
enum class EventAction(private val actionName: String) {
    AGENT_DISCONNECTED("agent-disconnected"),
    UNKNOWN("");

    companion object {
        /**
         * Works like EventType.fromEventName: an unmatched action, or "", gives UNKNOWN.
         */
        fun fromActionName(name: String): EventAction = values().firstOrNull { it.actionName == name } ?: UNKNOWN
    }
}

/**
 * Every field is nullable with a default, so a payload missing any of them still yields an object,
 * with null in the missing fields.
 */
data class RealTimeEventDataApi(val chatId: String? = null, val eventId: String? = null, val action: String? = null)

data class RealTimeEventApiWrapper(val data: RealTimeEventDataApi? = null)

data class RealTimeTypingEvent(val user: UserApi? = null, val isNote: Boolean = false)

data class RealTimeEventUserWrapper(val user: UserApi)

data class RealTimeEventWithUserApiWrapper(val data: RealTimeEventUserWrapper)

/**
 * A realtime event as the chat handles it.
 */
sealed class RealtimeEventData {
    object ParsingError : RealtimeEventData()
    object Unsupported : RealtimeEventData()
    object InactivityCustomer : RealtimeEventData()
    data class AddMessage(val chatId: String, val eventId: String) : RealtimeEventData()
    data class UpdateMessage(val chatId: String, val eventId: String) : RealtimeEventData()
    data class AgentLeft(val chatId: String) : RealtimeEventData()
    data class AgentJoined(val agent: UserApi) : RealtimeEventData()
    data class AgentTyping(val isNote: Boolean) : RealtimeEventData()
    data class AgentTypingStopped(val isNote: Boolean) : RealtimeEventData()
    data class EndChat(val chatId: String, val reason: ChatState.EndReason) : RealtimeEventData()
}
