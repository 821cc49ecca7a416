package unnamed

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melvinia.beacon.internal.data.remote.chat.UserApi

/**
 * The live chat's state shared by the chat screen, the realtime handler and the use cases: whether
 * a chat runs, who is assigned, and every change as an [Update].
 */
class ChatState(private val chatDatastore: ChatDatastore) {

    enum class EndReason {
        AGENT_END_CHAT, USER_END_CHAT, USER_END_CHAT_UNASSIGNED, STALE_UNASSIGNED, STALE_USER_ACTIVITY,
        NO_AGENTS_AVAILABLE
    }

    sealed class Update {
        object MissingEmail : Update()
        object Handoff : Update()
        object RemoteConnected : Update()
        object AgentDisconnected : Update()
        object Removed : Update()
        data class AgentAssigned(val agent: UserApi) : Update()
        data class EndedBy(val reason: EndReason) : Update()
    }

    private val updates = MutableLiveData<Update>()
    private val mainHandler = Handler(Looper.getMainLooper())
    val stateUpdates: LiveData<Update> = updates

    @Volatile
    private var assignedAgent: UserApi? = null

    /**
     * A chat is active from its creation until it ends; an ended chat keeps its id (for its rating)
     * until its data is removed.
     */
    val isActive: Boolean
        get() = chatDatastore.chatId.let { it.isNotEmpty() && it != chatDatastore.endedChatId }

    fun isEnabled(): Boolean = isActive
    fun hasActiveChat(): Boolean = isActive
    fun isAgentAssigned(): Boolean = assignedAgent != null
    fun isAssigned(): Boolean = isAgentAssigned()

    fun update(update: Update) {
        when (update) {
            is Update.AgentAssigned -> assignedAgent = update.agent
            Update.AgentDisconnected -> assignedAgent = null
            else -> Unit
        }
        mainHandler.post { updates.value = update }
    }

    /**
     * Forgets the assigned agent; an agent that was assigned is reported as disconnected.
     */
    fun reset() {
        if (assignedAgent != null) update(Update.AgentDisconnected)
    }

    /**
     * The chat ends: it is no longer active and the screen is told why.
     */
    fun endChat(reason: EndReason) {
        assignedAgent = null
        chatDatastore.endedChatId = chatDatastore.chatId
        mainHandler.post { updates.value = Update.EndedBy(reason) }
    }

    fun markStale() = endChat(EndReason.STALE_USER_ACTIVITY)
}

/**
 * The ids of the live chat kept between runs.
 */
class ChatDatastore(context: android.content.Context) {
    private val prefs = context.getSharedPreferences("com.melvinia.beacon.chat", android.content.Context.MODE_PRIVATE)

    var chatId: String
        get() = prefs.getStringPref("chatId")
        set(value) = prefs.edit().putString("chatId", value).apply()

    var endedChatId: String
        get() = prefs.getStringPref("endedChatId")
        set(value) = prefs.edit().putString("endedChatId", value).apply()

    var chatToken: String
        get() = prefs.getStringPref("chatToken")
        set(value) = prefs.edit().putString("chatToken", value).apply()

    val activeChatId: String
        get() = chatId

    @JvmName("currentChatId")
    fun getChatId(): String = chatId

    fun isChatTracked(chatId: String): Boolean = chatId.isNotEmpty() && chatId == this.chatId
}
