/*
 * Feeds the realtime parser events by type name and JSON body, the way the help desk sends them.
 * It checks that a recognised event becomes its data object and that incomplete, malformed or
 * unknown ones become markers instead of exceptions.
 */
package com.melvinia.beacon

import com.melvinia.beacon.internal.data.realtime.RealtimeEventData
import com.melvinia.beacon.internal.data.realtime.RealtimeEventParser
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.ApiJson
import unnamed.ChatState

/** The realtime events as the help desk (and its stub) sends them, parsed for the chat. */
class RealtimeEventParserTest {
    private val parser = RealtimeEventParser(ApiJson.parser)

    @Test
    fun anEndForTheCustomersInactivityIsRecognised() {
        // An empty eventId is still accepted for the inactivity end, and the reason comes from the
        // event type alone.
        assertEquals(RealtimeEventData.EndChat("c1", ChatState.EndReason.STALE_USER_ACTIVITY),
            parser.parse("chat-ended-inactive", """{"data":{"chatId":"c1","eventId":""}}"""))
    }

    @Test
    fun incompleteOrUnknownEventsAreNotActedOn() {
        // A missing field (eventId for message-added, the data object for agent-joined) and a body
        // that is not JSON all give ParsingError, while an unknown type gives Unsupported whatever
        // the body.
        assertEquals(RealtimeEventData.ParsingError, parser.parse("message-added", """{"data":{"chatId":"c1"}}"""))
        assertEquals(RealtimeEventData.ParsingError, parser.parse("agent-joined", """{"type":"agent"}"""))
        assertEquals(RealtimeEventData.ParsingError, parser.parse("chat-ended", "not json"))
        assertEquals(RealtimeEventData.Unsupported, parser.parse("something-else", "{}"))
    }
}
