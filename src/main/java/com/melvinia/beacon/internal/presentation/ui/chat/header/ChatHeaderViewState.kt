/*
 * Holds the chat header's render data and parcels it by hand. writeToParcel writes the update kind
 * as its enum name, then title and subtitle, then agents and assigned agent as Serializable;
 * createFromParcel reads them back in that exact order, so both must change together. Null strings
 * read back become empty, and valueOf throws if the stored name matches no update kind.
 */
package com.melvinia.beacon.internal.presentation.ui.chat.header

import android.os.Parcel
import android.os.Parcelable
import unnamed.AgentListUi
import unnamed.AssignedAgent
import unnamed.ChatHeaderViewStateUpdate

internal data class ChatHeaderViewState(
    val chatHeaderViewStateUpdate: ChatHeaderViewStateUpdate,
    val title: String = "",
    val subtitle1: String = "",
    val agents: AgentListUi? = null,
    val assignedAgent: AssignedAgent? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(chatHeaderViewStateUpdate.name)
        out.writeString(title)
        out.writeString(subtitle1)
        out.writeSerializable(agents)
        out.writeSerializable(assignedAgent)
    }

    fun getAssignedAgentName() = assignedAgent?.name ?: ""

    // True when the header view must not render this state.
    fun isAgentStateInvalid(): Boolean = title.isEmpty() && agents != null && assignedAgent != null

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable contract requires.
     */
    companion object CREATOR : Parcelable.Creator<ChatHeaderViewState> {
        override fun createFromParcel(parcel: Parcel): ChatHeaderViewState {
            return ChatHeaderViewState(
                ChatHeaderViewStateUpdate.valueOf(parcel.readString()!!),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readSerializable() as AgentListUi?,
                parcel.readSerializable() as AssignedAgent?
            )
        }

        override fun newArray(size: Int): Array<ChatHeaderViewState?> {
            return arrayOfNulls(size)
        }
    }
}
