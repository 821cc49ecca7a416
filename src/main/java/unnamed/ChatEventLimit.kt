/*
 * Decides whether a chat has hit its message cap by counting the visible media messages and
 * comparing that count with a fixed limit.
 */
package unnamed

import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus

internal class ChatEventLimit {

  sealed class ChatLimitState {
    object Allowed : ChatLimitState()
    object Exceeded : ChatLimitState()
  }

  fun checkLimit(chatEvents: List<ChatEventMessage>): ChatLimitState {
    val countVisibleMessages = countVisibleMessages(chatEvents)

    // Reaching the cap already counts as exceeded: 19 visible messages give Allowed and 20 give
    // Exceeded.
    return if (countVisibleMessages >= LIMIT) {
      ChatLimitState.Exceeded
    } else {
      ChatLimitState.Allowed
    }
  }

  private fun countVisibleMessages(chatEvents: List<ChatEventMessage>): Int {
    // Counts only ChatMediaUi events with RECEIVED or SENT status that are not from unfurling, and
    // ignores every other event type and status.
    return chatEvents.filterIsInstance<ChatMediaUi>()
        .filter {
          if (it.status == ChatEventStatus.RECEIVED || it.status == ChatEventStatus.SENT) {
            !it.isFromUnfurling
          } else {
            false
          }
        }
        .size
  }

  private companion object {
    const val LIMIT = 20
  }
}
