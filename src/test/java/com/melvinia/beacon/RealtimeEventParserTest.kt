package com.melvinia.beacon

import com.melvinia.beacon.internal.data.realtime.RealtimeEventData
import com.melvinia.beacon.internal.data.realtime.RealtimeEventParser
import com.melvinia.beacon.internal.data.remote.chat.AuthorType
import com.melvinia.beacon.internal.data.remote.chat.UserApi
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.ApiJson
import unnamed.ChatState

/** The realtime events as the help desk (and its stub) sends them, parsed for the chat. */
class RealtimeEventParserTest {
    private val parser = RealtimeEventParser(ApiJson.parser)

    @Test
    fun messagesAgentsTypingAndEndsAreRecognised() {
        assertEquals(RealtimeEventData.AddMessage("c1", "e7"),
            parser.parse("message-added", """{"data":{"chatId":"c1","eventId":"e7"}}"""))
        assertEquals(RealtimeEventData.AgentJoined(UserApi(2, AuthorType.agent, "Alice Ford", "AF", null)),
            parser.parse("agent-joined", """{"id":2,"type":"agent","displayName":"Alice Ford","initials":"AF"}"""))
        assertEquals(RealtimeEventData.AgentTyping(false),
            parser.parse("client-user-typing", """{"user":{"id":2,"type":"agent","displayName":"A","initials":"A"},"isNote":false}"""))
        assertEquals(RealtimeEventData.EndChat("c1", ChatState.EndReason.STALE_USER_ACTIVITY),
            parser.parse("chat-ended-inactive", """{"data":{"chatId":"c1","eventId":""}}"""))
    }

    @Test
    fun incompleteOrUnknownEventsAreNotActedOn() {
        assertEquals(RealtimeEventData.ParsingError, parser.parse("message-added", """{"data":{"chatId":"c1"}}"""))
        assertEquals(RealtimeEventData.ParsingError, parser.parse("agent-joined", """{"type":"agent"}"""))
        assertEquals(RealtimeEventData.ParsingError, parser.parse("chat-ended", "not json"))
        assertEquals(RealtimeEventData.Unsupported, parser.parse("something-else", "{}"))
    }
}
