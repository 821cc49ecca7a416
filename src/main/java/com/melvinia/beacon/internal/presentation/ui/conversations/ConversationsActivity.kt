/*
 * Lists the customer's previous conversations from ConversationsReducer's LiveData state and opens
 * a tapped one in ConversationActivity. The reducer gets CounterAction.Instance on every resume,
 * including the first. render replaces the list for a fresh load, appends for a further page and
 * shows a status line for empty, cleared or failed results.
 */
package com.melvinia.beacon.internal.presentation.ui.conversations

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvinia.beacon.a
import com.melvinia.beacon.internal.presentation.ui.conversation.ConversationActivity
import com.melvinia.beacon.ui.R
import unnamed.ConversationPreviewAdapter
import unnamed.ConversationsState
import unnamed.CounterAction
import unnamed.ViewState
import unnamed.hide
import unnamed.show

/**
 * The customer's previous conversations, newest first; one opens in [ConversationActivity].
 */
class ConversationsActivity : AppCompatActivity() {

    private val reducer: ConversationsReducer by lazy { a.koin().get() }
    private lateinit var adapter: ConversationPreviewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hs_beacon_activity_conversations)
        // A tap opens the conversation by the tapped preview's id.
        adapter = ConversationPreviewAdapter({ ConversationActivity.open(this, it.id) }, a.koin().get())
        findViewById<RecyclerView>(R.id.conversationsList).apply {
            layoutManager = LinearLayoutManager(this@ConversationsActivity)
            adapter = this@ConversationsActivity.adapter
        }
        reducer.viewStateLiveData.observe(this) { render(it) }
    }

    override fun onResume() {
        super.onResume()
        // Dispatched in onResume rather than onCreate, so it is sent again each time the screen
        // comes back to the front.
        reducer.dispatch(CounterAction.Instance)
    }

    private fun render(state: ViewState) {
        val loading = findViewById<View>(R.id.conversationsLoading)
        if (state == ViewState.Loading) loading.show() else loading.hide()
        val status = findViewById<TextView>(R.id.conversationsStatus)
        // The status line is hidden for every state first, so only Empty, Cleared or an error
        // leave it showing.
        status.hide()
        when (state) {
            is ConversationsState.Conversations -> adapter.submitList(state.conversations)
            is ConversationsState.MoreConversations -> adapter.submitList(adapter.currentList + state.conversations)
            ConversationsState.Empty, ConversationsState.Cleared -> status.apply { setText(R.string.hs_beacon_no_conversations) }.show()
            is ViewState.ErrorState -> status.apply { setText(R.string.hs_beacon_error) }.show()
            else -> Unit
        }
    }
}
