/*
 * Turns a realtime event name and its JSON payload into a RealtimeEventData value. parse maps the
 * name to an EventType and sends the payload to a helper for that type. Each helper decodes the
 * payload with one of three adapters, all built once from the shared JsonParser, and returns
 * ParsingError when a required field is missing. Any Exception thrown during parse, including from
 * the name lookup, is logged and also becomes ParsingError.
 */
package com.melvinia.beacon.internal.data.realtime

import com.melvinia.beacon.internal.data.remote.chat.UserApi
import unnamed.ChatState.EndReason as ChatEndReason
import unnamed.JsonParser
import unnamed.Timber

internal class RealtimeEventParser(parser: JsonParser) {

  /**
   * Reads the envelope whose data object holds chatId, eventId and action; three of the helpers
   * use it.
   */
  private val realTimeEventParser =
    parser.adapter(RealTimeEventApiWrapper::class.java)

  private val userApiParser = parser.adapter(UserApi::class.java)

  private val realTimeTypingEventParser =
    parser.adapter(RealTimeTypingEvent::class.java)

  private fun parseMessage(
    data: String,
    type: EventType
  ): RealtimeEventData {

    val wrapper = realTimeEventParser.fromJson(data)
    val chatId = wrapper?.data?.chatId
    val eventId = wrapper?.data?.eventId

    // Empty strings count as missing here, while parseEventAdded rejects only null.
    return if (eventId.isNullOrEmpty() || chatId.isNullOrEmpty()) {
      RealtimeEventData.ParsingError
    } else {
      when (type) {
        EventType.MESSAGE_ADDED -> {
          RealtimeEventData.AddMessage(chatId, eventId)
        }
        EventType.MESSAGE_UPDATED -> {
          RealtimeEventData.UpdateMessage(chatId, eventId)
        }
        else -> {
          // Reached only if parseMessage is called with a type other than the two message types,
          // which parse never does.
          RealtimeEventData.Unsupported
        }
      }
    }
  }

  private fun parseEventAdded(data: String): RealtimeEventData {

    val wrapper = realTimeEventParser.fromJson(data)
    val action = wrapper?.data?.action
    val chatId = wrapper?.data?.chatId

    // An empty chatId passes this check and still yields AgentLeft.
    return if (action == null || chatId == null) {
      RealtimeEventData.ParsingError
    } else {
      // Only the agent-disconnected action is mapped; every other action name gives Unsupported.
      when (EventAction.fromActionName(action)) {
        EventAction.AGENT_DISCONNECTED -> RealtimeEventData.AgentLeft(
          chatId = chatId
        )
        else -> RealtimeEventData.Unsupported
      }
    }
  }

  private fun parseAgentJoined(data: String): RealtimeEventData {

    val user = userApiParser.fromJson(data)
    // The whole payload is decoded as a user, not as the wrapper, and a user without an id is
    // rejected.
    return if (user?.id == null) {
      RealtimeEventData.ParsingError
    } else {
      RealtimeEventData.AgentJoined(user)
    }
  }

  private fun parseTypingEvent(data: String, isTyping: Boolean): RealtimeEventData {

    val realtimeTypingEvent = realTimeTypingEventParser.fromJson(data)

    // Only the user's presence is checked; isNote is passed through unchanged to either result.
    return if (realtimeTypingEvent?.user == null) {
      RealtimeEventData.ParsingError
    } else {
      if (isTyping) {
        RealtimeEventData.AgentTyping(realtimeTypingEvent.isNote)
      } else {
        RealtimeEventData.AgentTypingStopped(realtimeTypingEvent.isNote)
      }
    }
  }

  private fun parseChatEnded(
    data: String,
    eventType: EventType
  ): RealtimeEventData {
    val chatId = parseRealTimeEventForChatId(data)

    return when {
      chatId.isNullOrEmpty() -> RealtimeEventData.ParsingError
      else -> {
        // Only CHAT_ENDED_INACTIVE maps to STALE_USER_ACTIVITY; CHAT_ENDED gives AGENT_END_CHAT.
        val reason =
          if (eventType == EventType.CHAT_ENDED_INACTIVE) ChatEndReason.STALE_USER_ACTIVITY
          else ChatEndReason.AGENT_END_CHAT

        RealtimeEventData.EndChat(chatId, reason)
      }
    }
  }

  private fun parseRealTimeEventForChatId(data: String) =
    realTimeEventParser.fromJson(data)?.data?.chatId

  fun parse(eventName: String, data: String): RealtimeEventData {
    return try {
      val type = EventType.fromEventName(eventName)
      when (type) {
        EventType.MESSAGE_ADDED, EventType.MESSAGE_UPDATED -> parseMessage(data, type)
        EventType.AGENT_JOINED -> parseAgentJoined(data)
        EventType.CHAT_ENDED, EventType.CHAT_ENDED_INACTIVE -> parseChatEnded(data, type)
        EventType.EVENT_ADDED -> parseEventAdded(data)
        // No payload is read for this type, so malformed data still yields InactivityCustomer.
        EventType.CUSTOMER_INACTIVE -> RealtimeEventData.InactivityCustomer
        EventType.USER_TYPING -> parseTypingEvent(data, true)
        EventType.USER_STOPPED_TYPING -> parseTypingEvent(data, false)
        else -> RealtimeEventData.Unsupported
      }
    } catch (e: Exception) {
      Timber.w("Error parsing the JSON from realtime event ${e.message}")
      RealtimeEventData.ParsingError
    }
  }
}
