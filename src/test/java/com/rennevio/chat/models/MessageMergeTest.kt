/*
 * Checks how a cached message list merges with messages from the server, and when a message counts
 * as valid. The local copies use id "-1" and a SENDING or ERROR status. merge is called with a
 * list and with a single message, and the result is expected sorted by date.
 */
package com.rennevio.chat.models

import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test

class MessageMergeTest {

    private fun message(id: String, text: String, at: Long, status: Message.Status) =
        Message(id = id, author = "user-1", message = text, date = Date(at), status = status)

    @Test
    fun remoteCopyReplacesThePendingOrFailedLocalOne() {
        val sending = message("-1", "hello", 1_000, Message.Status.SENDING)
        val failed = message("-1", "again", 2_000, Message.Status.ERROR)
        // The two remote messages have the same texts as the two local ones but real ids.
        val remote = listOf(message("m1", "hello", 3_000, Message.Status.SENT), message("m2", "again", 4_000, Message.Status.SENT))

        val merged = listOf(sending, failed).merge(remote)

        // Neither local copy survives: the result is exactly the two remote ids.
        assertEquals(listOf("m1", "m2"), merged.map { it.id })
    }

    @Test
    fun sentCopyStaysAndRemoteIsAddedThenAllSortedByDate() {
        val sent = message("m1", "hi", 5_000, Message.Status.SENT)
        val older = message("m0", "first", 1_000, Message.Status.SENT)

        // The remote "hi" has another id and a later date than the local one, so both stay.
        // Sorting by date gives 1000, 5000, 6000, that is m0, m1, m3.
        val merged = listOf(sent).merge(listOf(message("m3", "hi", 6_000, Message.Status.SENT), older))

        assertEquals(listOf("m0", "m1", "m3"), merged.map { it.id })
    }

    @Test
    fun sameIdAndDateIsKeptOnce() {
        val copy = message("m1", "hi", 5_000, Message.Status.READ)

        // A copy with the same id and date but another author is treated as the same message, so
        // one entry is left.
        assertEquals(1, listOf(copy).merge(copy.copy(author = "other")).size)
    }

    @Test
    fun validNeedsRealIdAndText() {
        // Id "-1" is not a real id, and media without text is not enough; only a real id with text
        // is valid.
        assertEquals(false, Message(id = "-1", message = "x").isValid())
        assertEquals(false, Message(id = "m1", media = "http://img").isValid())
        assertEquals(true, Message(id = "m1", message = "x").isValid())
    }
}
