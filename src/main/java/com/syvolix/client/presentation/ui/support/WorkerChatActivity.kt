/*
 * Opens the chat for a cart passed in the intent. onCreate schedules the close button first. Then,
 * if settings report a login, it builds a chat client and asks LoginTask to log in. On success it
 * updates the chat session config from the push token, loads the cart, and opens the chat activity
 * once the load succeeds. A missing login or any failed step shows an unknown-error toast and
 * finishes the activity.
 */
package com.syvolix.client.presentation.ui.support

import android.os.Bundle
import android.widget.Toast
import com.syvolix.client.R
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.presentation.base.BaseActivity
import com.rennevio.chat.ChatProvider
import com.rennevio.chat.models.Chat
import com.rennevio.chat.ui.chat.ChatActivityArgs
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import unnamed.CartLoadTask
import unnamed.CartTitles
import unnamed.ChatClientFactory
import unnamed.ConfigUpdater
import unnamed.LoginTask
import unnamed.WorkerChatArgs
import unnamed.WorkerChatBinding
import unnamed.getStringResource
import unnamed.runIf
import unnamed.show

/**
 * Logs the client into the chat, loads the cart given in the intent and opens its chat.
 * Shows an error and closes when the user is not logged in or a step fails.
 */
internal class WorkerChatActivity : BaseActivity(R.layout.worker_chat) {

    /**
     * There is no locking, and the first access is in setupSendButton on the main thread. That
     * access also sets the inflated layout as the content view.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        WorkerChatBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val chatProvider: ChatProvider by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val chatController: LoginTask by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val chatSession: ConfigUpdater by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val chatService: CartLoadTask by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Parsed on first use, which happens in loadCartAndOpenChat after login succeeds.
     */
    private val args: WorkerChatArgs by lazy {
        WorkerChatArgs.fromIntent(intent)
    }

    private fun sendInitialMessage() {
        val pushToken = settings.pushToken
        // With an empty push token the chat session config is left unchanged.
        runIf(pushToken.isNotEmpty()) {
            val config = ChatClientFactory.createConfig(pushToken = pushToken)
            chatSession.updateConfig(config = config)
        }
    }

    private fun loadCartAndOpenChat() {
        // The loader receives the rawId of a Chat built from the intent's cart uuid.
        chatService.loadByUuid(
            cartUuid = Chat(args.cart.uuid).rawId,
            onSuccess = { cart ->
                openChat(cart = cart)
            },
            onError = {
                showErrorAndFinish()
            },
        )
    }

    private fun openChat(cart: Cart) {
        // The title is a string resource picked by CartTitles for the cart, and the chat is
        // editable only when the cart is chateable.
        val chat = Chat(
            _id = cart.uuid,
            title = getStringResource(CartTitles.of(cart)),
            editable = cart.isChateable,
        )
        ChatActivityArgs(chatProvider, chat).launch(this)
    }

    private fun showErrorAndFinish() {
        Toast.makeText(this, R.string.unknown_error, Toast.LENGTH_SHORT).show()
        finish()
    }

    private fun setupSendButton() {
        binding.closeButton.run {
            // The button only appears after a delay
            postDelayed({
                // TimeUnit.SECONDS.toMillis(5) gives 5000 ms before the close button appears, and
                // tapping it finishes the activity.
                show()
            }, TimeUnit.SECONDS.toMillis(5))
            setOnClickListener {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupSendButton()
        if (settings.isLoggedIn()) {
            val client = ChatClientFactory.createClient(
                preferences = settings,
            )
            chatController.requestLogin(
                client = client,
                onSuccess = {
                    sendInitialMessage()
                    loadCartAndOpenChat()
                },
                onError = {
                    showErrorAndFinish()
                },
            )
        } else {
            showErrorAndFinish()
        }
    }

    override fun onStart() {
        super.onStart()
        setVisible(true)
    }
}
