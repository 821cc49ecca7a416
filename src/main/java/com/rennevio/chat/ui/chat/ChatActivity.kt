/*
 * Hosts one chat screen that forwards user actions to a ChatPresenter and draws whatever the
 * presenter pushes back through the Contract callbacks. onCreate reads the launch arguments and
 * sets up the toolbar progress view, the adapter, and the click and text listeners. It then binds
 * the presenter to a ChatModel of the chat and calls viewReady. After that, lifecycle events
 * resume and pause the presenter, picked images and message taps go back to it, and update and
 * show apply its list snapshots and one-off states to the views.
 */
package com.rennevio.chat.ui.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.chat.models.Message
import com.rennevio.chat.models.hasMedia
import com.rennevio.chat.ui.R
import com.rennevio.chat.ui.chat.adapters.ChatAdapter
import com.rennevio.chat.ui.chat.adapters.ChatAdapterListener
import com.rennevio.chat.ui.chat.adapters.ChatWrapper
import com.rennevio.chat.ui.chat.commons.ToolbarUtils
import com.rennevio.chat.ui.chat.commons.UIThreadDispatcher
import com.rennevio.chat.ui.chat.commons.toViewVisibility
import com.rennevio.chat.ui.chat.dialogs.NoChatPhoneDialog
import com.rennevio.chat.ui.chat.dialogs.RetrySendMessageDialog
import com.rennevio.chat.ui.chat.media.ImageActivityArgs
import com.rennevio.chat.models.User
import com.rennevio.core.presentation.adapters.managers.VerticalLayoutManager
import java.util.Date

/**
 * Request code of the image picker started by the attach button, matched again in
 * onActivityResult.
 */
private const val IMAGE_CAPTURE_CODE = 1001
/**
 * Downstream speed in kbps from which a link no longer counts as slower than 3G in isSlowerThan3G.
 */
private const val DOWN_BANDWIDTH_3G_KBPS_MIN = 115

/**
 * The conversation of the chat passed by [ChatActivityArgs]: its messages, a text box, an image
 * picker and a call action. Without a provider or chat from the launch it closes at once.
 */
class ChatActivity : AppCompatActivity(), ChatPresenter.Contract, ChatAdapterListener {

    /**
     * Evaluated on first access in onCreate, so it holds whatever ChatActivityArgs stores at that
     * moment.
     */
    private val args by lazy { ChatActivityArgs.from() }
    /**
     * Set in onCreate only after the arguments check passes, which is why the lifecycle callbacks
     * test isInitialized before using the presenter.
     */
    private lateinit var presenter: ChatPresenter
    private lateinit var adapter: ChatAdapter

    private val list by lazy { findViewById<RecyclerView>(R.id.chat_list) }
    private val input by lazy { findViewById<EditText>(R.id.chat_input) }
    private val send by lazy { findViewById<Button>(R.id.chat_send) }
    private val attach by lazy { findViewById<Button>(R.id.chat_attach) }
    private val typing by lazy { findViewById<TextView>(R.id.chat_typing) }
    /**
     * Placed as the toolbar's custom view and toggled by the ChatLoading and ChatUploading states.
     */
    private val progress by lazy { ToolbarUtils.getToolbarProgress(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val chatProvider = args.chatProvider
        val chat = args.chat
        // Returning before setContentView means no lazy view or lateinit field is touched for an
        // incomplete launch.
        if (chatProvider == null || chat == null) return finish()
        setContentView(R.layout.activity_chat)
        setSupportActionBar(findViewById(R.id.chat_toolbar))
        supportActionBar?.apply {
            setDisplayShowCustomEnabled(true)
            setCustomView(progress, ActionBar.LayoutParams(progress.layoutParams))
        }
        // Passing this activity as callback routes adapter clicks to onMessageClick.
        adapter = ChatAdapter(owner = chatProvider.owner(), callback = this)
        // stackFromEnd keeps a short conversation at the bottom of the list, next to the input.
        list.layoutManager = VerticalLayoutManager(this).apply { stackFromEnd = true }
        list.adapter = adapter
        presenter = ChatPresenter(chatProvider, UIThreadDispatcher())
        // Binding comes before viewReady, so any state pushed on start finds the adapter and views
        // already set.
        presenter.bind(this, ChatModel(chat))
        send.setOnClickListener {
            // Each tap builds a new message from the owner's id, the current text and the current
            // time; the box is not cleared here.
            presenter.send(Message(author = chatProvider.owner().id, message = input.text.toString(), date = Date()))
        }
        attach.setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), IMAGE_CAPTURE_CODE)
        }
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Only non-empty text reports typing, so an emptied box, including setText with an
                // empty ChatInputText, sends no typing signal.
                if (!s.isNullOrEmpty()) presenter.typing()
            }
        })
        // Called last, once every listener is in place.
        presenter.viewReady()
    }

    override fun onResume() {
        super.onResume()
        if (::presenter.isInitialized) presenter.resume()
    }

    override fun onPause() {
        if (::presenter.isInitialized) presenter.pause()
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A cancelled picker, or one that returns no data URI, is ignored.
        if (requestCode == IMAGE_CAPTURE_CODE && resultCode == Activity.RESULT_OK && uri != null) presenter.sendImage(uri)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The string resource id doubles as the item id, which onOptionsItemSelected matches on.
        menu.add(Menu.NONE, R.string.chat_call, Menu.NONE, R.string.chat_call).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    /**
     * Call goes straight through on a link slower than 3G; otherwise the dialog asks to chat first
     * (and offers the call only without a connection).
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // Closes the screen and reports the item as handled.
        android.R.id.home -> true.also { finish() }
        R.string.chat_call -> true.also {
            if (isSlowerThan3G()) presenter.makeCall()
            else NoChatPhoneDialog.build(this) { presenter.makeCall() }.show()
        }
        else -> super.onOptionsItemSelected(item)
    }

    private fun isSlowerThan3G(): Boolean {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // Only a reported speed from 1 to 114 kbps counts as slow: 100 returns true, while 0 and
        // 115 return false.
        return capabilities.linkDownstreamBandwidthKbps in 1 until DOWN_BANDWIDTH_3G_KBPS_MIN
    }

    override fun update(chatWrappers: List<ChatWrapper>, updateCurrentList: Boolean, forceScrollToEnd: Boolean) {
        adapter.update(chatWrappers, updateCurrentList)
        // Scrolls only when asked and when there is an item, because lastIndex of an empty list is
        // -1.
        if (forceScrollToEnd && chatWrappers.isNotEmpty()) list.scrollToPosition(chatWrappers.lastIndex)
    }

    override fun show(show: ChatPresenter.Show) {
        when (show) {
            is ChatPresenter.Show.ChatLoading -> progress.visibility = show.state.toViewVisibility()
            is ChatPresenter.Show.ChatUploading -> progress.visibility = show.state.toViewVisibility()
            is ChatPresenter.Show.ChatTitle -> supportActionBar?.apply {
                title = show.title
                // An empty subtitle becomes null, so the toolbar shows no subtitle line instead of
                // a blank one.
                subtitle = show.subtitle.ifEmpty { null }
            }
            is ChatPresenter.Show.ChatEditable -> {
                // All three controls switch together, so nothing can be typed, sent or attached
                // while the chat is not editable.
                input.isEnabled = show.editable
                send.isEnabled = show.editable
                attach.isEnabled = show.editable
            }
            is ChatPresenter.Show.ChatTyping -> typing.visibility = show.typing.toViewVisibility()
            is ChatPresenter.Show.ChatInputText -> input.setText(show.message)
            ChatPresenter.Show.ChatLoadingError -> toast(R.string.chat_loading_error)
            ChatPresenter.Show.ChatSendingError -> toast(R.string.chat_sending_error)
            ChatPresenter.Show.ChatUploadingError -> toast(R.string.chat_uploading_error)
            // This error ends the screen instead of showing a toast.
            ChatPresenter.Show.EmptyChatError -> finish()
        }
    }

    /** An image opens full screen; a failed message of the owner offers to send it again. */
    override fun onMessageClick(user: User, message: Message) {
        // Only the media check picks the path: any message without media goes to the retry dialog,
        // whose confirm sends that same message object again.
        if (message.hasMedia()) ImageActivityArgs(message.media).launch(this)
        else RetrySendMessageDialog.build(this) { presenter.send(message) }.show()
    }

    /**
     * Takes a string resource id and shows it with the short duration.
     */
    private fun toast(text: Int) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}
