/*
 * Shows one conversation and lets the customer reply to it, driven by two reducers whose view
 * states arrive as LiveData. ConversationReducer loads the conversation and further threads, which
 * the adapter asks for with an index, and also handles attachment downloads and link clicks.
 * ComposeReplyReducer loads the reply form, sends the reply and receives the unsent text whenever
 * the screen pauses. Once a reply is sent, the conversation is requested again, and both observers
 * are registered in onCreate before the first dispatches so the earliest states get rendered.
 */
package com.melvinia.beacon.internal.presentation.ui.conversation

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvinia.beacon.a
import com.melvinia.beacon.internal.presentation.ui.reply.ComposeReplyReducer
import com.melvinia.beacon.ui.R
import unnamed.ChatAction
import unnamed.ContactFormState
import unnamed.ConversationAction
import unnamed.ConversationAdapter
import unnamed.ConversationViewState
import unnamed.ViewState
import unnamed.hide
import unnamed.setVisible
import unnamed.show

/**
 * One previous conversation with its threads, newest first, and the reply box.
 */
class ConversationActivity : AppCompatActivity() {

    private val reducer: ConversationReducer by lazy { a.koin().get() }
    private val replyReducer: ComposeReplyReducer by lazy { a.koin().get() }
    private lateinit var adapter: ConversationAdapter
    /**
     * Becomes an empty string when the extra is absent or null, which intent() allows, and every
     * dispatch below then carries that empty id.
     */
    private val conversationId by lazy { intent.getStringExtra(EXTRA_CONVERSATION_ID).orEmpty() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hs_beacon_activity_conversation)
        // The callbacks turn list interactions into reducer actions: an attachment tap downloads
        // it for the given thread id, a request for more threads passes its index with the
        // conversation id (its second argument is ignored), and a link tap forwards the url with
        // its linked flag.
        adapter = ConversationAdapter(
            conversationId,
            { attachment, id -> reducer.dispatch(ConversationAction.DownloadThreadAttachment(id, attachment)) },
            { index, _ -> reducer.dispatch(ConversationAction.GetMoreConversationThreads(conversationId, index)) },
            a.koin().get(),
            { url, linked -> reducer.dispatch(ConversationAction.LinkClicked(url, linked)) }
        )
        findViewById<RecyclerView>(R.id.conversationThreads).apply {
            layoutManager = LinearLayoutManager(this@ConversationActivity)
            adapter = this@ConversationActivity.adapter
        }
        // Added as a lifecycle observer before any state is observed or action dispatched, so the
        // reducer receives this activity's lifecycle events from here on.
        lifecycle.addObserver(reducer)
        reducer.viewStateLiveData.observe(this) { render(it) }
        replyReducer.viewStateLiveData.observe(this) { renderReply(it) }
        val replyText = findViewById<EditText>(R.id.conversationReplyText)
        // The text is sent with no attachments and is not cleared on click; only the Sent state
        // clears it, so a failed send keeps what was typed.
        findViewById<View>(R.id.conversationReplySend).setOnClickListener {
            replyReducer.dispatch(ChatAction.SendReply(conversationId, replyText.text.toString(), emptyList()))
        }
        // The form request is dispatched before the conversation request, so a Form state carrying
        // a draft can fill the empty reply box.
        replyReducer.dispatch(ChatAction.LoadForm(conversationId))
        reducer.dispatch(ConversationAction.GetConversation(conversationId))
    }

    override fun onPause() {
        super.onPause()
        // Passes the unsent reply text with the conversation id on each pause, including when
        // another screen covers this one.
        replyReducer.dispatch(ChatAction.CloseScreen(conversationId, findViewById<EditText>(R.id.conversationReplyText).text.toString()))
    }

    /**
     * The spinner shows only for Loading; every other state hides it before the when picks what to
     * update.
     */
    private fun render(state: ViewState) {
        findViewById<View>(R.id.conversationLoading).setVisible(state == ViewState.Loading)
        when (state) {
            is ConversationViewState.Loaded -> {
                findViewById<TextView>(R.id.conversationTitle).text = state.state.title
                findViewById<View>(R.id.conversationReply).setVisible(state.state.isReplyEnabled)
                // Set before submitList, so the ids are already in place when the adapter gets the
                // new threads.
                adapter.linkedArticleIds = state.state.linkedArticleIds
                adapter.submitList(state.state.threads)
            }
            is ConversationViewState.ThreadsLoaded -> adapter.submitList(adapter.currentList + state.threads)
            is ConversationViewState.LoadFailed, is ViewState.ErrorState ->
                findViewById<TextView>(R.id.conversationTitle).setText(R.string.hs_beacon_error)
            else -> Unit
        }
    }

    /**
     * A Form state restores its draft only into an empty box, so it never overwrites what the
     * customer is typing; Sent clears the box and reloads the conversation to show the new reply,
     * and an error marks the box without clearing it.
     */
    private fun renderReply(state: ViewState) {
        val replyText = findViewById<EditText>(R.id.conversationReplyText)
        when (state) {
            is ContactFormState.Form -> if (replyText.text.isEmpty()) replyText.setText(state.draft)
            ContactFormState.Sent -> {
                replyText.text.clear()
                reducer.dispatch(ConversationAction.GetConversation(conversationId))
            }
            is ViewState.ErrorState -> replyText.error = getString(R.string.hs_beacon_error)
            else -> Unit
        }
    }

    companion object {
        const val EXTRA_CONVERSATION_ID = "com.melvinia.beacon.ui.EXTRA_CONVERSATION_ID"

        fun intent(context: Context, conversationId: String?) =
            Intent(context, ConversationActivity::class.java).putExtra(EXTRA_CONVERSATION_ID, conversationId)

        fun open(context: Context, conversationId: String) = context.startActivity(intent(context, conversationId))

        /**
         * The request code is the id's hash (0 for a null id, by Kotlin's nullable hashCode), so
         * ids with different hashes get separate PendingIntents; FLAG_UPDATE_CURRENT refreshes the
         * extras of one already made for the same code, and FLAG_IMMUTABLE stops the holder from
         * changing its intent.
         */
        fun createPendingIntent(context: Context, conversationId: String?): PendingIntent = PendingIntent.getActivity(
            context, conversationId.hashCode(), intent(context, conversationId),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
