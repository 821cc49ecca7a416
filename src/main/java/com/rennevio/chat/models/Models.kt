/*
 * Extension helpers that validate ids, switch message status by copying, merge remote messages
 * into a local list, and turn stale sending messages into errors.
 */
package com.rennevio.chat.models

import java.util.Calendar
import java.util.Date

private const val DEFAULT_ID = "-1"

private const val DEFAULT_NAME = ""

private const val UNKNOWN_INDEX = -1L

/**
 * The default id "-1" and the empty string are both invalid.
 */
val String.isValid: Boolean get() =
    length > 0 && this != "-1"

fun Message.hasMedia(): Boolean =
    media.length > 0

/**
 * After a merge, two entries with the same id and date collapse into the first one kept.
 */
private val Message.distinctId: String
    get() =
        "${id}-${date}"

/**
 * A server copy is matched to a local draft by author and text, since ids can differ.
 */
private val Message.mergeId: String
    get() =
        "${author}-${message}"

fun List<Message>.merge(remote: Message): List<Message> =
    merge(listOf(remote))

/**
 * Scans each remote message backwards, so only the newest local entry with matching author and
 * text is considered. That entry is replaced when it is SENDING or ERROR. Otherwise the remote
 * copy is appended, so a remote echo of an already SENT message sits beside the local one unless
 * their ids and dates match.
 */
fun List<Message>.merge(remoteList: List<Message>): List<Message> {
    val local = this.toMutableList()

    remoteList.forEach { remoteItem ->
        var merged = false

        // Replaces the latest pending or failed local copy of the same message, otherwise appends
        local.listIterator(local.size).apply {
            while (hasPrevious()) {
                val localItem = previous()

                if (localItem.mergeId == remoteItem.mergeId) {
                    // After previous(), nextIndex() is the index of localItem itself.
                    val nextIndex = nextIndex()

                    if (localItem.status.isSending || localItem.status.isError) {
                        local.set(nextIndex, remoteItem)
                    } else {
                        local.add(remoteItem)
                    }

                    merged = true

                    break
                }
            }
        }

        if (merged == false) {
            local.add(remoteItem)
        }
    }

    // distinctBy keeps the first occurrence, so local entries win over later appended duplicates,
    // and the sort by date is stable.
    return local
        .distinctBy { it.distinctId }
        .sortedWith(compareBy { it.date })
}

fun Message.setAsError(): Message =
    copy(status = Message.Status.ERROR)

fun Message.setAsSending(): Message =
    copy(status = Message.Status.SENDING)

fun Message.setAsSent(): Message =
    copy(status = Message.Status.SENT)

/**
 * True when the date is more than one minute before now.
 */
private fun Date.isOutOfTime(): Boolean {
    val limit = Calendar.getInstance()
    limit.add(Calendar.MINUTE, -1)

    return before(limit.time)
}

/**
 * Marks messages still SENDING after more than a minute as ERROR, so the merge can replace them.
 */
fun List<Message>.isStillSendingSetAsError(): List<Message> =
    map { item ->
        return@map if (item.status.isSending && item.date.isOutOfTime()) {
            item.setAsError()
        } else {
            item
        }
    }
