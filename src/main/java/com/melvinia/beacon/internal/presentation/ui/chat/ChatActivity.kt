/*
 * Runs the live chat screen: user input becomes ChatAction values sent to ChatReducer, and each
 * view state it emits is drawn into the message list, header, composer and rating panel. A second
 * reducer handles the rating, and both get the activity's lifecycleScope before anything is
 * dispatched. Ending goes through the end-chat dialog, whose callbacks dispatch EndChat or close
 * the screen. The screen also finishes when the reducer reports the chat ended or the rating
 * reducer reports Finish. Header state is saved in onSaveInstanceState and restored in onCreate.
 */
package com.melvinia.beacon.internal.presentation.ui.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvinia.beacon.a
import com.melvinia.beacon.internal.presentation.ui.chat.header.ChatHeaderView
import com.melvinia.beacon.internal.presentation.ui.chat.rating.ChatRatingReducer
import com.melvinia.beacon.ui.R
import unnamed.ChatAction
import unnamed.ChatEventMessage
import unnamed.ChatMotionSceneDelegate
import unnamed.ChatViewFactory
import unnamed.BaseViewHolder
import unnamed.ChatPhase
import unnamed.ChatViewEvent
import unnamed.EndChatDialogFragment
import unnamed.EventObserver
import unnamed.RatingEffect
import unnamed.RatingEvent
import unnamed.hide
import unnamed.show

/**
 * The live chat: the agents or the assigned agent in the header, the messages with the agent's
 * typing, the message box, ending the chat (through [EndChatDialogFragment]) and rating it.
 */
class ChatActivity : AppCompatActivity(), EndChatDialogFragment.EndChatDialogListener {

    /**
     * Both reducers come from the Koin container on first use, which happens inside onCreate.
     */
    private val reducer: ChatReducer by lazy { a.koin().get() }
    private val ratingReducer: ChatRatingReducer by lazy { a.koin().get() }
    private val adapter = MessagesAdapter()
    /**
     * This is set from each rendered state. While it is true, the send button submits the typed
     * text as an email instead of a message.
     */
    private var promptEmail = false
    private lateinit var header: ChatHeaderView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hs_beacon_activity_chat)
        // The scopes are handed over before any dispatch below.
        listOf(reducer, ratingReducer).forEach { it.initViewModelScope(lifecycleScope) }
        header = ChatHeaderView.create(this, ChatMotionSceneDelegate(findViewById(R.id.chatMotionLayout)))
        header.backClickListener = { finish() }
        header.setExitClickListenerHolder { finish() }
        savedInstanceState?.let(header::restoreState)
        lifecycle.addObserver(reducer)
        a.koin().get<ChatActivityForegroundStatusMonitor>().observe(this)
        findViewById<RecyclerView>(R.id.chatMessages).apply {
            layoutManager = LinearLayoutManager(this@ChatActivity)
            adapter = this@ChatActivity.adapter
        }
        val input = findViewById<EditText>(R.id.chatInput)
        // Clearing the box after a send also counts as an edit, so it dispatches
        // UserStoppedTyping.
        input.doAfterTextChanged { reducer.dispatch(if (it.isNullOrEmpty()) ChatAction.UserStoppedTyping else ChatAction.UserTyping) }
        findViewById<View>(R.id.chatSend).setOnClickListener {
            // Text that is empty after trimming, e.g. three spaces, sends nothing, but the box is
            // cleared either way.
            val text = input.text.toString().trim()
            if (text.isNotEmpty()) reducer.dispatch(if (promptEmail) ChatAction.NewEmail(text) else ChatAction.SendMessage(text))
            input.text = null
        }
        findViewById<View>(R.id.chatEndButton).setOnClickListener {
            EndChatDialogFragment.createInstance().show(supportFragmentManager, "endChat")
        }
        // The good button maps to Dismiss and the bad one to Open, as rate expects.
        findViewById<View>(R.id.chatRateGood).setOnClickListener { rate(RatingEvent.Dismiss) }
        findViewById<View>(R.id.chatRateBad).setOnClickListener { rate(RatingEvent.Open) }
        reducer.viewStateLiveData.observe(this) { render(it.state) }
        reducer.events().observe(this, EventObserver<ChatViewEvent> { if (it == ChatViewEvent.ChatEnded) finish() })
        ratingReducer.events().observe(this, EventObserver<RatingEffect> { if (it is RatingEffect.Finish) finish() })
        // Start is dispatched last, once the views and observers are in place.
        reducer.dispatch(ChatAction.Start())
    }

    /** [choice] picks the rating (Dismiss: good, Open: bad), which is then sent without feedback. */
    private fun rate(choice: RatingEvent) {
        // Skip follows the feedback send to leave the rating flow.
        ratingReducer.dispatch(choice)
        ratingReducer.dispatch(RatingEvent.SendFeedback(null))
        ratingReducer.dispatch(RatingEvent.Skip)
    }

    private fun render(state: ChatViewState) {
        adapter.submit(state.messages)
        // This keeps the newest message in view: with 5 messages it scrolls to position 4. An
        // empty list is skipped, since it would give position -1.
        if (state.messages.isNotEmpty()) findViewById<RecyclerView>(R.id.chatMessages).scrollToPosition(state.messages.size - 1)
        promptEmail = state.promptEmail
        // Only these phases change the header; any other phase leaves it as it is.
        when (state.phase) {
            ChatPhase.AGENTS_LOADED -> header.addAgents(state.agents)
            ChatPhase.AGENT_ASSIGNED -> state.assignedAgent?.let { header.assignAgent(it) }
            ChatPhase.AGENT_LEFT -> header.removeAgents(state.agents)
            ChatPhase.RATE_CHAT, ChatPhase.ENDED -> header.endChat(false)
            else -> Unit
        }
        if (state.isEnded) findViewById<View>(R.id.chatComposer).hide()
        // render runs on every state, so this visibility check makes the panel show, and Rating
        // dispatch, only the first time showRating is true.
        if (state.showRating && findViewById<View>(R.id.chatRating).visibility != View.VISIBLE) {
            findViewById<View>(R.id.chatRating).show()
            ratingReducer.dispatch(RatingEvent.Rating(state.assignedAgent))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This is paired with restoreState in onCreate so the header survives recreation.
        header.saveState(outState)
    }

    override fun onEndChat() = reducer.dispatch(ChatAction.EndChat)

    override fun onHideChat() = finish()

    /** The chat's messages, each in the row [ChatViewFactory] gives its kind; failed sends are resent on a tap. */
    private inner class MessagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val factory = ChatViewFactory()
        private var items: List<ChatEventMessage> = emptyList()

        fun submit(messages: List<ChatEventMessage>) {
            items = messages
            // Every state replaces the whole list and redraws all rows.
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun getItemViewType(position: Int) = factory.getViewType(items[position])

        // The resend and attachment callbacks turn row taps into reducer actions; the last
        // callback ignores its arguments.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = factory.createViewHolder(
            parent, viewType,
            { reducer.dispatch(ChatAction.ResendMessage(it.messageId)) },
            { reducer.dispatch(ChatAction.OpenAttachment(it)) },
            { reducer.dispatch(ChatAction.ResendAttachment(it.messageId)) },
            { _, _ -> }
        )

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast relies on the factory creating, for each view type, a holder that binds
            // ChatEventMessage.
            @Suppress("UNCHECKED_CAST")
            (holder as BaseViewHolder<ChatEventMessage>).bind(items[position])
        }
    }

    companion object {
        /** Opens the live chat over [context]. */
        fun open(context: Context) = context.startActivity(Intent(context, ChatActivity::class.java))
    }
}
