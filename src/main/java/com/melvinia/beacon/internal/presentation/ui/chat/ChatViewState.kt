package com.melvinia.beacon.internal.presentation.ui.chat

import android.os.Parcel
import android.os.Parcelable
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType
import com.melvinia.beacon.internal.domain.model.BeaconAgent
import java.io.Serializable
import unnamed.AssignedAgent
import unnamed.AuthorUi
import unnamed.ChatEventMessage
import unnamed.ChatPhase

/**
 * What the chat screen shows: where the chat stands ([phase]), its messages, the agents and the
 * assigned one, and how it ended. It is parcelled as a whole.
 */
internal data class ChatViewState(
    val phase: ChatPhase = ChatPhase.INITIAL,
    val messages: List<ChatEventMessage> = emptyList(),
    val agents: List<BeaconAgent> = emptyList(),
    val assignedAgent: AssignedAgent? = null,
    val canAttachFiles: Boolean = false,
    val isCreatingChat: Boolean = false,
    val promptEmail: Boolean = false,
    val showRating: Boolean = false,
    val endChatState: EndChatState? = null
) : Parcelable, Serializable {

    /**
     * Ended, or ended and waiting for the customer's rating.
     */
    val isEnded: Boolean
        get() = phase == ChatPhase.ENDED || phase == ChatPhase.RATE_CHAT

    /**
     * The ended chat is still on screen for its rating.
     */
    val isInChat: Boolean
        get() = phase == ChatPhase.RATE_CHAT && showRating

    /**
     * A chat is on its way, so a message sent now must not start another.
     */
    val isChatCreated: Boolean
        get() = isCreatingChat

    sealed class EndChatState : Serializable {
        data class Ended(val emailTranscriptEnabled: Boolean, val canDownloadTranscript: Boolean) : EndChatState()
        object StaleUnassigned : EndChatState()
        object UserEndedUnassigned : EndChatState()
        data class Forced(val isRatingsComplete: Boolean) : EndChatState()
        data class Error(val error: Throwable) : EndChatState()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeSerializable(this)

    companion object {
        fun initial() = ChatViewState()

        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatViewState> {
            override fun createFromParcel(parcel: Parcel) = parcel.readSerializable() as ChatViewState
            override fun newArray(size: Int) = arrayOfNulls<ChatViewState>(size)
        }
    }
}

/**
 * A text bubble of the chat (a message, a typing indicator or a line item), with how it groups with
 * its neighbours of the same author.
 */
class ChatEvent(
    id: String,
    type: ChatEventType,
    status: ChatEventStatus,
    val body: String,
    val createdAt: String?,
    val isPreviousFromSameAuthor: Boolean,
    val isNextFromSameAuthor: Boolean,
    val isPreviousFromLineItem: Boolean,
    author: AuthorUi,
    val isUpdatingATypingEvent: Boolean
) : ChatEventMessage(id, type, status, author, isPinned = isNextFromSameAuthor, isHidden = isPreviousFromSameAuthor) {

    val message: String
        get() = body

    /**
     * Under a bubble of the same author with no line between them.
     */
    val isFollowUp: Boolean
        get() = isPreviousFromSameAuthor && !isPreviousFromLineItem

    fun isSingle(): Boolean = !isFollowUp && !isNextFromSameAuthor

    fun isGroupedWithPrevious(): Boolean = isFollowUp

    fun isGroupedWithNext(): Boolean = isNextFromSameAuthor
}
