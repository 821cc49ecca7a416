/*
 * Lists the actions the chat reducers accept as a sealed hierarchy, so a when over them can be
 * checked for completeness; the first group serves the reply form and the later group the live
 * chat.
 */
package unnamed

import android.net.Uri

sealed class ChatAction : ReducerAction {

    /**
     * A data-less singleton action, used as it stands.
     */
    object Instance : ChatAction()
    data class LoadForm(val conversationId: String) : ChatAction()

    data class SendReply(val conversationId: String, val message: String, val attachments: List<Attachment2>) : ChatAction()

    data class DeleteAttachment(val fileName: String) : ChatAction()
    data class AttachmentSelected(
        val fileUri: Uri
    ) : ChatAction()

    /**
     * Carries the unsent draft together with the conversation it belongs to when the screen
     * closes.
     */
    data class CloseScreen(val conversationId: String, val draft: String) : ChatAction()

    data class ValidateForm(val message: String) : ChatAction()

    /**
     * The live chat's actions (ChatReducer).
     */
    data class Start(val shouldLoad: Boolean = false) : ChatAction()
    data class StateUpdated(val value: ChatState.Update) : ChatAction()
    data class EventsUpdated(val value: List<com.melvinia.beacon.internal.data.local.db.ChatEventDao.EventFull>) : ChatAction()
    data class SendMessage(val value: String) : ChatAction()
    data class NewEmail(val value: String) : ChatAction()
    /**
     * Objects carry no data, so one shared instance stands for each of these actions.
     */
    object SelectAttachment : ChatAction()
    data class OpenAttachment(val value: ChatMediaUi) : ChatAction()
    data class ResendAttachment(val value: String) : ChatAction()
    data class ResendMessage(val value: String) : ChatAction()
    object UserTyping : ChatAction()
    object UserStoppedTyping : ChatAction()
    object EndChat : ChatAction()
    object BeaconClosed : ChatAction()
    /**
     * The flag tells whether ending the chat should also close the beacon.
     */
    data class EndChatRequested(val closeBeacon: Boolean) : ChatAction()
    object EndChatSilently : ChatAction()
}
